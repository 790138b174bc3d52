/*
 * Adds a detail load to the order payment view model: getDetail starts a coroutine in
 * viewModelScope, and the repository posts the result into detailLiveDetailBean for observers.
 */
package ph.com.TelbeBex.www.business.express.order.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.order.pay.ExpressOrderPayViewModel

class ExpressOrderDetailViewModel : ExpressOrderPayViewModel() {
    private val repo = ExpressOrderDetailRepo()
    val detailLiveDetailBean = StateLiveData<ExpressOrderDetailBean>()
    fun getDetail(id: Long) {
        viewModelScope.launch { repo.getDetail(id, detailLiveDetailBean) }
    }
}
