/*
 * Loads category data and updates the cart. getCategory and getCategoryGoods launch in
 * viewModelScope and pass a StateLiveData for CategoryRepo to fill. addCart and removeCart hand
 * their own CartStateLiveData to the inherited CartViewModel overloads, so the screen observes
 * these fields rather than reading return values.
 */
package ph.com.TelbeBex.www.business.category

import android.view.View

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class CategoryViewModel : CartViewModel() {

    private val repo = CategoryRepo()

    val categoryLiveData = StateLiveData<CategoryBean>()
    val goodsLiveData = StateLiveData<List<CategoryItemBean>>()
    /**
     * Cart results use CartStateLiveData rather than StateLiveData, which matches the type the
     * inherited cart overloads take.
     */
    val addLiveData = CartStateLiveData<Any>()
    val removeLiveData = CartStateLiveData<Any>()

    //分类列表
    fun getCategoryList(type: Int, id: Long){
        //空协程，不做任何操作
        viewModelScope.launch {

        }
    }

    fun getCategory(id: Long) {
        viewModelScope.launch {
            repo.categoryBean(id, categoryLiveData)
        }
    }

    fun getCategoryGoods(cateId: Long) {
        viewModelScope.launch {
            repo.categoryGoods(cateId, goodsLiveData)
        }
    }


    //加入购物车
    fun addCart(view: View, bean: GoodsItemBean) {
        viewModelScope.launch {
            // The third argument selects the inherited overload, not this method, so this call
            // does not recurse.
            addCart(view, bean, addLiveData)
        }
    }

    //移除购物车
    fun removeCart(mallType: Int, id: Long) {
        viewModelScope.launch {
            removeCart(mallType, id, removeLiveData)
        }
    }
}
