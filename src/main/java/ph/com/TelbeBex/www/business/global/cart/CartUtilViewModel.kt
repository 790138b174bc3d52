/*
 * Owns the cart count StateLiveData and the repository that fills it; loadCartNumMap runs the
 * count request into it.
 */
package ph.com.TelbeBex.www.business.global.cart

import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData

class CartUtilViewModel:BaseViewModel(){
    private val repo = CartRepo()
    val numLiveData : StateLiveData<CartNumBean> = StateLiveData()

    suspend fun loadCartNumMap() {
        repo.loadCartNumMap(numLiveData)
    }
}
