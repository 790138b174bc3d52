/*
 * Loads an operations module's details and goods into infoLiveData, through either the regular or
 * the group-buy module endpoint. It also adds goods to the cart through the inherited
 * CartViewModel helper. Both loaders write to the same LiveData, so an observing screen handles
 * one stream whatever the module kind.
 */
package ph.com.TelbeBex.www.business.module

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel
import ph.com.TelbeBex.www.business.main.goods.GoodsItemBean

/**
 * 运营模块(特惠专区、限时抢购、拼团购)
 */
class ModuleViewModel : CartViewModel() {

    /**
     * One repository instance shared by both module loaders.
     */
    private val repo = BaseRepository()

    // 模块信息和商品
    val infoLiveData = StateLiveData<ModuleBean>()
    val addCartLiveData = CartStateLiveData<Any>()

    /**
     * 获取模块的商品列表
     */
    fun getModuleBean(id: Long) {
        viewModelScope.launch {
            // Runs in viewModelScope, so the request is cancelled when the view model is cleared.
            // executeResp delivers the outcome into infoLiveData.
            repo.executeResp({ repo.apiService.moduleBean(id) }, infoLiveData)
        }
    }

    /**
     * 获取拼团模块的商品列表
     */
    fun getGroupModuleBean(id: Long) {
        viewModelScope.launch {
            repo.executeResp({ repo.apiService.groupModuleBean(id) }, infoLiveData)
        }
    }

    //加入购物车
    fun addCart(view: View, bean: GoodsItemBean) {
        viewModelScope.launch {
            // Delegates to the inherited three-argument addCart, with results reported through
            // addCartLiveData.
            addCart(view, bean, addCartLiveData)
        }
    }
}
