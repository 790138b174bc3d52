/*
 * Drives the category goods screen: it exposes the category's paged goods and turns add-to-cart
 * clicks into cart requests reported through addLiveData.
 */
package ph.com.TelbeBex.www.business.main.home.cate

import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn

import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

class HomeCateViewModel : CartViewModel() {

    private val repo: HomeCateRepo = HomeCateRepo()

    /**
     * Each call builds a new Pager, so callers should keep the returned flow; cachedIn shares
     * loaded pages until the ViewModel is cleared.
     */
    fun loadCateGoods(id: Long) = repo.loadHomeCateGoods(id).cachedIn(viewModelScope)


    val addLiveData = CartStateLiveData<Any>()

    fun addCart(view: View, bean: GoodsItemBean) {
        viewModelScope.launch {
            // Calls the inherited addCart overload, which takes the target live data.
            addCart(view, bean, addLiveData)
        }
    }
}
