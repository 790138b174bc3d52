/*
 * Fetches share information for a given type from the backend, wrapping the api call with the base
 * repository's buildBaseBean helper.
 */
package ph.com.TelbeBex.www.business.share

import java.io.File

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class ShareRepo : BaseRepository() {

    suspend fun downloadImg(url: String, stateLiveData: StateLiveData<File>) {

    }

    suspend fun getShareInfo(type: Int) = buildBaseBean { apiService.shareInfo(type) }
}
