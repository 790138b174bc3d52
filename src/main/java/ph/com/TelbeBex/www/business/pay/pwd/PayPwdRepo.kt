/*
 * Sends the payment password with apiService.userPayPwd and passes the outcome to the caller's
 * live data through executeResp.
 */
package ph.com.TelbeBex.www.business.pay.pwd

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class PayPwdRepo : BaseRepository() {

    suspend fun setPwd(pwd: String, stateLiveData: StateLiveData<Any>) {
        executeResp(
            block = { apiService.userPayPwd(pwd) },
            stateLiveData = stateLiveData
        )
    }
}
