/*
 * Wraps the vitamin API calls and delivers their results to the caller's StateLiveData.
 */
package ph.com.TelbeBex.www.business.category.vitamin

import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class VitaminRepo : BaseRepository() {

    suspend fun vitaminGoods(stateLiveData: StateLiveData<List<VitaminBean>>) {
        executeResp({
            apiService.vitaminGoods()
        }, stateLiveData)
    }

    suspend fun vitaminExchange(vitamin: Float, stateLiveData: StateLiveData<Any>) {
        // The response data is overwritten with the requested amount, which lets the observer
        // subtract it from the local balance.
        buildBaseBean { apiService.vitaminExchange(vitamin) }.apply {
            data = vitamin
        }.also { stateLiveData.postValue(it) }
    }
}
