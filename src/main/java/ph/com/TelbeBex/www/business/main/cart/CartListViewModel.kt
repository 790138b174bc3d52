/*
 * Builds the cart screen's flat list of typed rows and posts it to listLiveData. The list merges
 * up to three requests that run at the same time: the cart, the promotion modules and the "guess
 * you like" list. The other methods are cart actions that delegate to CartRepo. Each action posts
 * into its own CartStateLiveData, so observers can tell which action finished. Checkout validation
 * is delegated to CartListViewModelCheckCartRequest, which posts to checkLiveData.
 */
package ph.com.TelbeBex.www.business.main.cart

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean
import ph.com.TelbeBex.www.utils.ToastUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * 购物车列表
 */
class CartListViewModel : BaseViewModel() {

    /**
     * repo provides the apiService used by the request classes. cartRepo carries out cart loads
     * and changes.
     */
    val repo = CartListRepo()
    val cartRepo = CartRepo()

    // 购物车列表(商品、失效商品、运营位、猜你喜欢)
    val listLiveData = StateLiveData<List<CartItemBean>>()

    // 结算校验: 商城类型和购物车id
    val checkLiveData = StateLiveData<Pair<Int, LongArray>>()

    val addLiveData = CartStateLiveData<Any>()
    val removeLiveData = CartStateLiveData<Any>()
    val selectLiveData = CartStateLiveData<Any>()
    val selectALlLiveData = CartStateLiveData<Any>()
    val delLiveData = CartStateLiveData<Any>()
    val delAllLiveData = CartStateLiveData<Any>()

    /**
     * 加载购物车列表
     * @param mallType 商城类型
     */
    fun getList(mallType: Int) {
        // When the user is not logged in, cartData is null. The cart is then treated as empty and
        // the modules and likes are still loaded.
        viewModelScope.launch {
            // 未登录时不请求购物车
            val cartData = if (UserUtil.instance.isLogin) {
                async { BaseRepository.buildBaseBean(CartListViewModelCartListRequest(this@CartListViewModel, mallType)) }
            } else {
                null
            }
            // All requests start before any await, so they run at the same time. They are then
            // awaited in a fixed order, which keeps the row order stable.
            val moduleData = async { BaseRepository.buildBaseBean(CartListViewModelModuleListRequest(this@CartListViewModel)) }
            val likeData = async { BaseRepository.buildBaseBean(CartListViewModelLikeListRequest(this@CartListViewModel)) }

            val result = BaseBean.buildSuccess<List<CartItemBean>>()
            val cartBean = cartData?.await()
            // Only a failed cart request aborts the load, and its message is copied into the
            // result. A failed module or like request just leaves its section out.
            if (cartBean != null && !cartBean.isSuccess) {
                result.copyMsg(cartBean)
                listLiveData.postValue(result)
                return@launch
            }

            val list = ArrayList<CartItemBean>()
            val cart = cartBean?.data
            val goodsList = cart?.goodsList
            val invalidList = cart?.invalidList
            // Adds a single empty-cart row when there are neither valid nor invalid goods. The
            // module and like sections can still follow it.
            if (goodsList.isNullOrEmpty() && invalidList.isNullOrEmpty()) {
                list.add(CartItemBean.empty())
            }
            // 有效商品
            if (!goodsList.isNullOrEmpty()) {
                // The section title row carries the cart's select-all flag, and it defaults to 0
                // when the cart has none.
                list.add(CartItemBean(CartItemBean.TypeCompanyTitle).apply { selected = cart?.selAll ?: 0 })
                for (goods in goodsList) {
                    // The type is set on the response beans themselves, so the adapter can tell
                    // which kind of row each one is.
                    goods.type = CartItemBean.TypeGoods
                    list.add(goods)
                }
                list.add(CartItemBean(CartItemBean.TypeCompanyBottom))
            }
            // 失效商品
            if (!invalidList.isNullOrEmpty()) {
                // Worked example: 2 goods, 1 invalid item, some modules and 3 likes give 12 rows.
                // That is title, 2 goods, bottom, invalid title, invalid item, bottom, module row,
                // like title and 3 likes.
                list.add(CartItemBean(CartItemBean.TypeInValidTitle))
                for (goods in invalidList) {
                    goods.type = CartItemBean.TypeInValid
                    list.add(goods)
                }
                list.add(CartItemBean(CartItemBean.TypeCompanyBottom))
            }
            // 特惠专区、限时抢购
            val modules = moduleData.await().data
            if (!modules.isNullOrEmpty()) {
                // All modules together form a single row.
                list.add(CartItemBean(modules))
            }
            // 猜你喜欢
            val likeList = likeData.await().data
            if (!likeList.isNullOrEmpty()) {
                list.add(CartItemBean(CartItemBean.TypeLikeTitle))
                for (goods in likeList) {
                    goods.type = CartItemBean.TypeLike
                    list.add(goods)
                }
            }
            result.data = list
            listLiveData.postValue(result)
        }
    }

    /**
     * 结算前校验购物车
     */
    fun checkCart(mallType: Int, cartIds: LongArray) {
        // The request object itself is the coroutine body. It posts its own result to
        // checkLiveData.
        viewModelScope.launch(block = CartListViewModelCheckCartRequest(mallType, cartIds, this))
    }

    /**
     * 选择/反选
     */
    fun cartSelect(cartIds: List<Long>, selected: Int) {
        viewModelScope.launch {
            cartRepo.cartSelect(cartIds, selected, selectLiveData)
        }
    }

    /**
     * 全选/全部反选
     */
    fun cartSelectAll(mallType: Int, selected: Int) {
        viewModelScope.launch {
            cartRepo.cartSelectAll(mallType, selected, selectALlLiveData)
        }
    }

    /**
     * 删除商品
     */
    fun cartDel(cartIds: List<Long>) {
        viewModelScope.launch {
            cartRepo.cartDel(cartIds, delLiveData)
        }
    }

    /**
     * 清空该商城的商品
     */
    fun cartDelAll(mallType: Int) {
        viewModelScope.launch {
            cartRepo.cartDelAll(mallType, delAllLiveData)
        }
    }

    /**
     * 猜你喜欢加入购物车
     */
    fun addCart(view: View, bean: GoodsItemBean) {
        // Returns without a request when the login check fails.
        if (!NavigatorUtil.checkLogin()) {
            return
        }
        // Sold-out items only get a toast, and no request is sent.
        if (bean.isSoldOut) {
            ToastUtil.showShort(R.string.goods_item_not_enough)
            return
        }
        viewModelScope.launch {
            // The view is passed for the add-to-cart animation, and the quantity is always 1.
            cartRepo.addCart(view, bean.mallType, bean.id, 1, CartBean.cartAdd, addLiveData)
        }
    }

    /**
     * 购物车商品数量加一
     */
    fun addCart(mallType: Int, goodsId: Long) {
        viewModelScope.launch {
            // No view is passed, so this in-cart increment has no source view for the animation.
            cartRepo.addCart(null, mallType, goodsId, 1, CartBean.cartAdd, addLiveData)
        }
    }

    /**
     * 购物车商品数量减一
     */
    fun removeCart(mallType: Int, goodsId: Long) {
        viewModelScope.launch {
            cartRepo.removeCart(mallType, goodsId, 1, CartBean.cartRemove, removeLiveData)
        }
    }
}
