/*
 * Adds the phone change call to LoginViewModel, whose code request and countdown the activity also
 * uses.
 */
package ph.com.TelbeBex.www.business.user.modify

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.login.LoginViewModel

class ModifyPhoneViewModel : LoginViewModel() {
    private val modifyRepo = ModifyPhoneRepo()
    val modifyLiveData = StateLiveData<String>()

    fun bindPhone(phone: String, code: String) {
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            modifyRepo.modifyPhone(phone, code, modifyLiveData)
        }
    }
}
