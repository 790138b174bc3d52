/*
 * Exposes the order-submission loads and the order submit call, each started in viewModelScope and
 * handed to SubmitRepo together with the StateLiveData it should publish into. The three info
 * loads share stateLiveData, while submitOrder reports through orderLiveData.
 */
package ph.com.TelbeBex.www.business.order.submit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.order.pay.OrderPayViewModel

class SubmitViewModel : OrderPayViewModel() {

    private val repo = SubmitRepo()
    val stateLiveData = StateLiveData<SubmitBean>()
    val orderLiveData = StateLiveData<OrderSubmitBean>()

    /**
     * Launched work is cancelled when the ViewModel is cleared, so a pending load is dropped once
     * the screen's ViewModel goes away.
     */
    fun loadSubmitInfo(mallType: Int, cartIds: LongArray) {
        viewModelScope.launch {
            repo.loadSubmitInfo(mallType, cartIds, stateLiveData)
        }
    }

    fun loadSubmitVitaminInfo(goodsId: Long) {
        viewModelScope.launch {
            repo.loadSubmitVitaminInfo(goodsId, stateLiveData)
        }
    }

    fun submitOrder(mallType: Int, bean: SubmitOrderBean, teamId: Long?) {
        viewModelScope.launch {
            repo.submitOrder(mallType, bean, teamId, orderLiveData)
        }
    }

    fun loadSubmitGroupInfo(pinId: Long? = null,teamId: Long? = null) {
        viewModelScope.launch {
            repo.loadSubmitGroupInfo(pinId,teamId,stateLiveData)
        }
    }

}
