/*
 * Sends feedback text and image ids through apiService, and executeResp reports the request's
 * state into the caller's StateLiveData.
 */
package ph.com.TelbeBex.www.business.suggest

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class SuggestRepo : BaseRepository() {
    suspend fun suggestSubmit(
        content:String,
        imageIds:Array<String>,
        stateLiveData: StateLiveData<Any>,

        ) {
        executeResp({apiService.suggestSubmit(content,imageIds)},stateLiveData)
    }

    suspend fun suggestList() {

    }


}
