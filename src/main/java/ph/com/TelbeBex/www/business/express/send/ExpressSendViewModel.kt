/*
 * Drives the express-send screen by launching each repository call in viewModelScope, so pending
 * calls stop when the view model is cleared. Nothing is returned: each call gets its matching
 * StateLiveData field, which the screen observes, and the pay flow comes from
 * ExpressOrderPayViewModel.
 */
package ph.com.TelbeBex.www.business.express.send

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.express.send.add.ExpressCargoCateBean
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.pay.ExpressOrderPayViewModel

class ExpressSendViewModel : ExpressOrderPayViewModel() {
    private val repo = ExpressSendRepo()

    fun submitOrder(bean: ExpressSendBean) {
        viewModelScope.launch {
            repo.submitOrder(bean, orderLiveData)
        }
    }

    /**
     * Created at construction, before any submitOrder call can run, even though it is declared
     * below that method.
     */
    val orderLiveData = StateLiveData<OrderSubmitBean>()

    val editLiveData = StateLiveData<ExpressSendItemBean>()

    fun editCargo(bean: ExpressSendItemBean) {
        viewModelScope.launch {
            repo.expressEditCargo(bean, editLiveData)
        }
    }

    val cateLiveData = StateLiveData<List<ExpressCargoCateBean>>()

    fun loadCateList(id: Long, showDialog: Boolean = false) {
        viewModelScope.launch {
            repo.loadCateList(id, showDialog, cateLiveData)
        }
    }
}
