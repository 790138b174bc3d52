/*
 * Logout, nickname edit and avatar upload each pass one apiService call to BaseRepository's
 * executeResp, together with the caller's StateLiveData, which executeResp receives for publishing
 * the outcome.
 */
package ph.com.TelbeBex.www.business.user

import okhttp3.MultipartBody
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData

class UserRepo: BaseRepository() {

    suspend fun logout(stateLiveData: StateLiveData<Any>) {
        executeResp({apiService.userLogout()}, stateLiveData)
    }

    suspend fun editNick(nickname: String, stateLiveData: StateLiveData<Any>) {
        executeResp({apiService.userEditNick(nickname)}, stateLiveData)
    }

    suspend fun editAvatar(part: MultipartBody.Part, stateLiveData: StateLiveData<Any>) {
        executeResp({apiService.userEditAvatar(part)}, stateLiveData)
    }
}
