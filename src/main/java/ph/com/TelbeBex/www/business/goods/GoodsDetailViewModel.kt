/*
 * Loads a goods detail, then its recommendations, and posts one merged result to detailLiveData.
 * Cart additions and coupon sharing are passed on to shared helpers. Every call runs in
 * viewModelScope, and each feature reports through its own LiveData.
 */
package ph.com.TelbeBex.www.business.goods

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class GoodsDetailViewModel : CartViewModel() {

    private val repo = GoodsDetailRepo()

    val detailLiveData = StateLiveData<GoodsDetailBean>()
    val addCartLiveData = CartStateLiveData<Any>()

    val couponLiveData = StateLiveData<CouponBean>()

    fun getDetail(id: Long) {
        viewModelScope.launch {
            val detailBaseBean = BaseRepository.buildBaseBean { repo.apiService.getGoodsDetail(id) }
            // Recommendations are fetched only after the detail succeeds; any other detail state
            // is posted unchanged.
            if (detailBaseBean.dataState != DataState.STATE_SUCCESS) {
                detailLiveData.postValue(detailBaseBean)
                return@launch
            }
            val recommendBaseBean = BaseRepository.buildBaseBean { repo.apiService.getGoodsDetailRecommend(id) }
            // An empty recommendation result still counts as success, so recommend may be set to
            // null data.
            if (recommendBaseBean.dataState == DataState.STATE_SUCCESS ||
                    recommendBaseBean.dataState == DataState.STATE_EMPTY) {
                detailBaseBean.data!!.recommend = recommendBaseBean.data
            } else {
                // A failed recommendation call turns the whole result into an error carrying that
                // call's error, even though the detail itself loaded.
                detailBaseBean.dataState = DataState.STATE_ERROR
                detailBaseBean.error = recommendBaseBean.error
            }
            detailLiveData.postValue(detailBaseBean)
        }
    }

    fun addCart(mallType: Int, goodsId: Long) {
        viewModelScope.launch {
            // Delegates to the three-argument addCart overload, which reports into
            // addCartLiveData.
            addCart(mallType, goodsId, addCartLiveData)
        }
    }

    fun addCart(view: View, bean: GoodsItemBean) {
        viewModelScope.launch {
            addCart(view, bean, addCartLiveData)
        }
    }

    fun couponShare() {
        viewModelScope.launch {
            repo.couponShare(couponLiveData)
        }
    }

}
