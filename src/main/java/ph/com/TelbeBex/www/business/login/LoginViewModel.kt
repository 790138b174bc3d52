/*
 * Starts logins, social-account binding and phone-code requests on viewModelScope, and lets
 * LoginRepo publish each result into one of two StateLiveData streams the UI observes. Login and
 * bind calls share one tracked job. Each of them cancels the previous job before launching, so
 * only the latest attempt keeps posting to userLiveData. Phone-code requests are not tracked and
 * post to codeLiveData.
 */
package ph.com.TelbeBex.www.business.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.auth.AuthBean
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.network.CustomException

open class LoginViewModel : BaseViewModel() {

    private val repo = LoginRepo()
    /**
     * Holds the most recent login or bind coroutine. cancel() uses it to stop an attempt that a
     * newer call has replaced.
     */
    var loginJob: Job? = null

    private fun cancel() {
        loginJob?.cancel()
    }

    open val userLiveData = StateLiveData<UserBean>()
    val codeLiveData = StateLiveData<Any>()


    fun loginCode(phone: String, code: String) {
        cancel()
        loginJob = viewModelScope.launch {
            repo.loginCode(phone, code, userLiveData)
        }
    }

    fun authLogin(bean: AuthBean) {
        // Only "wechat" and "facebook" reach the repo. Any other platform posts an error state,
        // built on a success bean, straight to userLiveData. It does not call cancel(), so a login
        // already in flight keeps running.
        when (bean.platform) {
            "wechat" -> {
                cancel()
                loginJob = viewModelScope.launch {
                    repo.loginWechat(bean, userLiveData)
                }
            }
            "facebook" -> {
                cancel()
                loginJob = viewModelScope.launch {
                    repo.loginFacebook(bean, userLiveData)
                }
            }
            else -> {
                userLiveData.postValue(BaseBean.buildSuccess<UserBean>()
                        .apply {
                            dataState = DataState.STATE_ERROR
                            error = CustomException.unKnowError()
                        })
            }
        }
    }


    fun authBind(bean: AuthBean) {

        // Same dispatch rules as authLogin, and bind results also arrive on userLiveData.
        when (bean.platform) {
            "wechat" -> {
                cancel()
                loginJob = viewModelScope.launch {
                    repo.bindWechat(bean, userLiveData)
                }
            }
            "facebook" -> {
                cancel()
                loginJob = viewModelScope.launch {
                    repo.bindFacebook(bean, userLiveData)
                }
            }
            else -> {
                userLiveData.postValue(BaseBean.buildSuccess<UserBean>()
                        .apply {
                            dataState = DataState.STATE_ERROR
                            error = CustomException.unKnowError()
                        })
            }
        }
    }


    fun loginAnonymous(deviceId: String) {
        cancel()
        loginJob = viewModelScope.launch {
            repo.loginAnonymous(deviceId, userLiveData)
        }
    }


    fun getPhoneCode(phone: String) {
        // The job is not stored in loginJob, so a code request neither cancels a login nor is
        // cancelled by one.
        viewModelScope.launch {
            repo.getPhoneCode(phone, codeLiveData)
        }
    }


}
