/*
 * Binds a phone by handing executeResp the apiService.userBindPone call as an uncalled lambda,
 * together with the caller's StateLiveData, which is typed for a UserBean result.
 */
package ph.com.TelbeBex.www.business.login.bind

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.user.UserBean

class BindRepo : BaseRepository() {

    suspend fun bindPhone(phone: String, code: String, stateLiveData: StateLiveData<UserBean>) {
        executeResp({
            apiService.userBindPone(phone, code)
        }, stateLiveData)
    }

}
