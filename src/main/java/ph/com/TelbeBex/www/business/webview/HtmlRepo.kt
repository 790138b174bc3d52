/*
 * Fetches the HTML document for a type code from the API and posts the outcome into the given
 * StateLiveData through executeResp.
 */
package ph.com.TelbeBex.www.business.webview

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class HtmlRepo : BaseRepository() {

    suspend fun getHtml(type: Int, dataLiveData: StateLiveData<HtmlDataBean>){
        executeResp({ apiService.getHtmlInfo(type) }, dataLiveData)
    }
}
