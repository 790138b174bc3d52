/*
 * Wraps the category API calls. Each method passes its apiService call as a lambda, together with
 * the caller's StateLiveData, to executeResp. Callers read the outcome by observing that LiveData,
 * because the methods return nothing.
 */
package ph.com.TelbeBex.www.business.category

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class CategoryRepo : BaseRepository() {
    suspend fun categoryNow(groupId:Long, stateLiveData: StateLiveData<List<CategoryBean>>) {
        return executeResp({ apiService.categoryNow(groupId) }, stateLiveData)
    }
    suspend fun categoryReserve(groupId:Long, stateLiveData: StateLiveData<List<CategoryBean>>) {
        return executeResp({ apiService.categoryReserve(groupId) }, stateLiveData)
    }
    /**
     * Fetches a single CategoryBean by id, while the two methods above fetch lists by groupId.
     */
    suspend fun categoryBean(id: Long, stateLiveData: StateLiveData<CategoryBean>) {
        return executeResp({ apiService.categoryBean(id) }, stateLiveData)
    }
    suspend fun categoryGoods(cateId: Long, stateLiveData: StateLiveData<List<CategoryItemBean>>) {
        return executeResp({ apiService.categoryGoods(cateId) }, stateLiveData)
    }
}
