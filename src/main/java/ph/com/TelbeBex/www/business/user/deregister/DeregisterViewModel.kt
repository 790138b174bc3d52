/*
 * Runs the deregister request in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package ph.com.TelbeBex.www.business.user.deregister

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.login.LoginViewModel

class DeregisterViewModel : LoginViewModel() {

    private val deregisterRepo: DeregisterRepo = DeregisterRepo()
    /**
     * DeregisterActivity observes this, and DeregisterRepo posts each result into it.
     */
    val deregisterLiveData: StateLiveData<Boolean> = StateLiveData()

    fun deregister() {
        viewModelScope.launch {
            deregisterRepo.deregister(deregisterLiveData)
        }
    }

}
