/*
 * Wraps the login, binding and verification-code endpoints of apiService, handing each call to the
 * inherited executeResp along with the caller's StateLiveData. WeChat and Facebook login share one
 * private helper, and WeChat and Facebook binding share another; each helper is keyed by an
 * integer type, 40 for WeChat and 50 for Facebook.
 */
package ph.com.TelbeBex.www.business.login

import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.auth.AuthBean
import ph.com.TelbeBex.www.business.user.UserBean

class LoginRepo : BaseRepository() {

    //通过验证码注册、登录
    suspend fun loginCode(phone: String, code: String, stateLiveData: StateLiveData<UserBean>) {
        // Phone and code are passed on unchanged, with no check here, so empty values go out as
        // given.
        executeResp({ apiService.loginByCode(phone, code) }, stateLiveData)
    }

    //,微信登录
    suspend fun loginWechat(bean: AuthBean, stateLiveData: StateLiveData<UserBean>) {
        // 40 is the same WeChat type that bindThird documents for binding.
        loginThird(40, bean, stateLiveData)
    }

    //,facebook登录
    suspend fun loginFacebook(bean: AuthBean, stateLiveData: StateLiveData<UserBean>) {
        loginThird(50, bean, stateLiveData)
    }

    //第三方登录
    private suspend fun loginThird(
        type: Int,
        bean: AuthBean,
        stateLiveData: StateLiveData<UserBean>
    ) {
        executeResp({
            // The AuthBean fields go out in this order: nickname, headImgUrl, openId, unionId.
            apiService.loginByThird(type, bean.nickname, bean.headImgUrl, bean.openId, bean.unionId)
        }, stateLiveData)
    }


    //,微信绑定
    suspend fun bindWechat(bean: AuthBean, stateLiveData: StateLiveData<UserBean>) {
        bindThird(40, bean, stateLiveData)
    }

    //,facebook绑定
    suspend fun bindFacebook(bean: AuthBean, stateLiveData: StateLiveData<UserBean>) {
        bindThird(50, bean, stateLiveData)
    }

    /**
     * 绑定类型40微信、50facebook
     */
    private suspend fun bindThird(
        type: Int,
        bean: AuthBean,
        stateLiveData: StateLiveData<UserBean>
    ) {
        executeResp({
            // Same argument order as loginThird, so both endpoints receive AuthBean fields
            // identically.
            apiService.bindByThird(type, bean.nickname, bean.headImgUrl, bean.openId, bean.unionId)
        }, stateLiveData)
    }

    //,游客登录，凭deviceID登录
    suspend fun loginAnonymous(deviceId: String, stateLiveData: StateLiveData<UserBean>) {
        executeResp({
            // The supplied device id is the only identifying value this call sends.
            apiService.loginByAnonymous(deviceId)
        }, stateLiveData)
    }

    //获取验证码
    suspend fun getPhoneCode(phone: String, stateLiveData: StateLiveData<Any>) {
        executeResp({
            // This StateLiveData is typed Any, unlike the UserBean used by every other method
            // here.
            apiService.getPhoneCode(phone)
        }, stateLiveData)
    }

}
