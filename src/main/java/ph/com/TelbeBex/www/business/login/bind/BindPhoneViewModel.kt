/*
 * Sends the phone and code through BindRepo on viewModelScope, so the request is cancelled when
 * the view model is cleared; the inherited userLiveData goes along to receive the result.
 */
package ph.com.TelbeBex.www.business.login.bind

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.business.login.LoginViewModel

class BindPhoneViewModel : LoginViewModel() {
    private val bindRepo = BindRepo()

    fun bindPhone(phone: String, code: String) {
        viewModelScope.launch {
            bindRepo.bindPhone(phone, code, userLiveData)
        }
    }
}
