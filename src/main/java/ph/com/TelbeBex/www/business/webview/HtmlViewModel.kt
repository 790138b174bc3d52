/*
 * Owns the LiveData the activity observes and starts each HTML fetch in viewModelScope, so pending
 * requests are cancelled when the ViewModel is cleared.
 */
package ph.com.TelbeBex.www.business.webview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData

open class HtmlViewModel : BaseViewModel() {

    private val repo = HtmlRepo()
    val dataLiveData = StateLiveData<HtmlDataBean>()


    fun getHtml(type: Int) {
        viewModelScope.launch { repo.getHtml(type, dataLiveData) }
    }
}
