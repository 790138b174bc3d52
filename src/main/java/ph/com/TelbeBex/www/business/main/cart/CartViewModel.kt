/*
 * A base view model that checks cart actions and hands them to a CartRepo, which posts results
 * into the LiveData the caller passes in. Both add paths require login first and stop with a toast
 * when the goods are out of stock or sold out. Remove, select and delete calls go straight to the
 * repo.
 */
package ph.com.TelbeBex.www.business.main.cart

import android.view.View
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.utils.ToastUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil

/**
 * 带有购物车的viewmodel
 *
 */
open class CartViewModel : BaseViewModel() {
    protected val cartRepo = CartRepo()
    /**
     * These operation codes are passed to the repo, and both add and remove change the quantity by
     * 1.
     */
    private val cartAdd = 0x01
    private val cartRemove = 0x02

    suspend fun loadCart(mallType: Int, stateLiveData: StateLiveData<CartBean>){
        cartRepo.loadCart(mallType, stateLiveData)
    }

    suspend fun addCart(mallType: Int, goodsId: Long, addCartLiveData: CartStateLiveData<Any>, stockNum: Int = -100){
        if (!NavigatorUtil.checkLogin()) {
            return
        }

        // stockNum 为 -100 时不校验库存
        if(stockNum!=-100 && stockNum <= 0){
            ToastUtil.showShort(R.string.goods_item_not_enough)
            return
        }

        cartRepo.addCart(null, mallType, goodsId, 1, cartAdd, addCartLiveData)
    }

    suspend fun addCart(view: View, bean: GoodsItemBean, addCartLiveData: CartStateLiveData<Any>){
        if (!NavigatorUtil.checkLogin()) {
            return
        }

        if(bean.isSoldOut){
            ToastUtil.showShort(R.string.goods_item_not_enough)
            return
        }

        // Unlike the id-based overload, this one passes the view and reads the mall type and id
        // from the bean.
        cartRepo.addCart(view, bean.mallType, bean.id, 1, cartAdd, addCartLiveData)
    }

    suspend fun removeCart(mallType: Int, goodsId: Long, removeCartLiveData: CartStateLiveData<Any>){
        // Unlike the add overloads, this makes no login or stock check.
        cartRepo.removeCart(mallType, goodsId, 1, cartRemove, removeCartLiveData)
    }

    suspend fun cartSelect(cartId: List<Long>, selected: Int, liveData: CartStateLiveData<Any>){
        cartRepo.cartSelect(cartId, selected, liveData)
    }

    suspend fun cartDel(cartId: List<Long>, liveData: CartStateLiveData<Any>){
        cartRepo.cartDel(cartId, liveData)
    }

    suspend fun cartDelAll(mallType: Int, liveData: CartStateLiveData<Any>) {
        cartRepo.cartDelAll(mallType, liveData)
    }

    suspend fun cartSelectAll(mallType: Int, selected: Int, liveData: CartStateLiveData<Any>) {
        cartRepo.cartSelectAll(mallType, selected, liveData)
    }

}
