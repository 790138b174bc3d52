/*
 * Exposes the coupon screens' requests as LiveData. Each public method starts a coroutine in
 * viewModelScope and has CouponRepo write the outcome into the matching StateLiveData, which the
 * screen observes. Each method returns at once, and the coroutines are cancelled when the view
 * model is cleared.
 */
package ph.com.TelbeBex.www.business.coupon

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.category.CategoryItemBean

/**
 * 优惠券
 */
class CouponViewModel : BaseViewModel() {

    private val repo = CouponRepo()

    // 优惠券详情
    val infoLiveData = StateLiveData<CouponBean>()

    // 优惠券关联的商品
    val goodsLiveData = StateLiveData<List<CategoryItemBean>>()

    // 我的优惠券
    val listLiveData = StateLiveData<List<CouponBean>>()

    // 删除优惠券
    val delLiveData = StateLiveData<Long>()

    /**
     * 获取我的优惠券
     */
    fun getCouponList() {
        viewModelScope.launch {
            repo.getCouponList(listLiveData)
        }
    }

    /**
     * 删除优惠券
     */
    fun couponDel(id: Long) {
        viewModelScope.launch {
            repo.couponDel(id, delLiveData)
        }
    }

    /**
     * 获取优惠券详情
     */
    fun couponInfo(couponId: Long) {
        viewModelScope.launch {
            repo.couponInfo(couponId, infoLiveData)
        }
    }

    /**
     * 获取优惠券关联的商品
     */
    fun couponGoods(couponId: Long) {
        viewModelScope.launch {
            repo.couponGoods(couponId, goodsLiveData)
        }
    }
}
