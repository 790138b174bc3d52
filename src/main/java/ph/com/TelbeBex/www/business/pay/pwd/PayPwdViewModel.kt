/*
 * Holds the live data the activity observes and starts the password request on viewModelScope, so
 * the request is cancelled when the view model is cleared.
 */
package ph.com.TelbeBex.www.business.pay.pwd

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ph.com.TelbeBex.www.business.main.cart.CartStateLiveData
import ph.com.TelbeBex.www.business.main.cart.CartViewModel

open class PayPwdViewModel : CartViewModel() {

    private val repo = PayPwdRepo()
    val setLiveData = CartStateLiveData<Any>()

    fun setPwd(pwd: String) {
        viewModelScope.launch {
            repo.setPwd(pwd, setLiveData)
        }
    }
}
