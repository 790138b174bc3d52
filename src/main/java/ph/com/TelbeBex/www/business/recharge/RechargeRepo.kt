/*
 * Data access for the recharge screen. Each suspend call runs one apiService request through
 * executeResp and passes along the StateLiveData that the view model's observers watch.
 */
package ph.com.TelbeBex.www.business.recharge

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

class RechargeRepo : BaseRepository() {
    suspend fun loadRechargeList(stateLiveData: StateLiveData<List<RechargeBean>>) {
        executeResp({ apiService.getRechargeList() }, stateLiveData)
    }

    suspend fun rechargeNow(cardId: Long, payType: Int, stateLiveData: StateLiveData<OrderSubmitBean>) {
        executeResp({ apiService.rechargeNow(cardId, payType) }, stateLiveData)
    }
}
