/*
 * Fetches one express order's detail by id through apiService, and executeResp delivers the
 * outcome into the caller's StateLiveData.
 */
package ph.com.TelbeBex.www.business.express.order.detail

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class ExpressOrderDetailRepo : BaseRepository() {
    suspend fun getDetail(id: Long, liveData: StateLiveData<ExpressOrderDetailBean>) {
        executeResp({ apiService.expressOrderDetail(id) }, liveData)
    }
}
