/*
 * Runs WeChat's two-step OAuth login: it trades an authorization code for an access token and
 * openid, then uses them to fetch the user's profile. Both requests go through buildOtherBean with
 * apiService. Each nested check either moves on to the next step or puts an error on a shared
 * infoBean. Exactly one value is posted to the caller's StateLiveData per call: the profile
 * response on success, otherwise the error bean.
 */
package ph.com.TelbeBex.www.business.auth

import android.text.TextUtils
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseRepository
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.auth.wechat.WeChatTokenBean
import ph.com.TelbeBex.www.business.auth.wechat.WeChatUserInfoBean
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.network.UrlHelper

class AuthRepo : BaseRepository() {

    /**
     * A suspend function, so it must run inside a coroutine; it posts rather than returns its
     * result.
     */
    suspend fun wechatGetAuth(code: String, stateLiveData: StateLiveData<WeChatUserInfoBean>) {
        val url = StringBuilder(UrlHelper.getWeChatUrl() + "sns/oauth2/access_token")
        url.append("?appid=").append("YOUR_WECHAT_APP_ID")
            .append("&secret=").append("YOUR_WECHAT_APP_SECRET")
            .append("&code=").append(code)
            .append("&grant_type=").append("authorization_code")
        // The bean is marked as an error from the start, and each failure branch only fills in its
        // error, so every path that falls through to the end posts an error state.
        val infoBean = BaseBean.buildSuccess<WeChatUserInfoBean>()
        infoBean.dataState = DataState.STATE_ERROR
        var tokenBean = buildOtherBean {
            apiService.weChatToken(url.toString())
        }
        if (tokenBean.isSuccess && tokenBean.data != null) {
            val tokenData = tokenBean.data!!
            // The userinfo URL needs both values; if either is empty, the errmsg and errcode
            // carried in the token body become the posted error.
            if (!TextUtils.isEmpty(tokenData.access_token) && !TextUtils.isEmpty(tokenData.openid)) {
                val info = StringBuilder(UrlHelper.getWeChatUrl() + "sns/userinfo")
                info.append("?access_token=").append(tokenData.access_token)
                    .append("&openid=").append(tokenData.openid)
                val userInfo = buildOtherBean {
                    apiService.weChatUserInfo(info.toString())
                }
                if (userInfo.isSuccess && userInfo.data != null) {
                    val userInfoData = userInfo.data!!
                    // A non-empty unionid is the success test; the raw profile bean is posted
                    // unchanged, and the return skips the final post so observers see one value.
                    if (!TextUtils.isEmpty(userInfoData.unionid)) {
                        stateLiveData.postValue(userInfo)
                        return
                    } else {
                        infoBean.error = CustomException(userInfoData.errmsg, userInfoData.errcode)
                    }
                } else {
                    // A failed profile request, or one with no body, gets the generic unknown
                    // error, the same as a failed token request below.
                    infoBean.error = CustomException.unKnowError()
                }
            } else {
                infoBean.error = CustomException(tokenData.errmsg, tokenData.errcode)
            }
        } else {
            infoBean.error = CustomException.unKnowError()
        }
        stateLiveData.postValue(infoBean)
    }
}
