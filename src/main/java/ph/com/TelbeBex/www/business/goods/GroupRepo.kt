/*
 * Submits a group order through apiService.groupSubmit with optional pin and team ids, and
 * executeResp posts the outcome to the caller's StateLiveData.
 */
package ph.com.TelbeBex.www.business.goods

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.order.submit.SubmitBean

class GroupRepo : BaseRepository() {

    suspend fun groupSubmit(pinId: Long? = null, teamId: Long? = null
                            , stateLiveData: StateLiveData<SubmitBean>) {
        executeResp({ apiService.groupSubmit(pinId, teamId) }, stateLiveData)
    }

}
