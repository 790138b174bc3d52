/*
 * Serves the login screens with two observable results, one for WeChat and one for Facebook.
 * getWeChatInfo runs the repository's suspend call in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. getFacebookInfo sends an asynchronous Graph API "me" request and turns the
 * JSON into an AuthBean inside the request's callback. Each call posts one bean to its LiveData,
 * either with data or marked as an error.
 */
package ph.com.TelbeBex.www.business.auth

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import kotlinx.coroutines.launch
import org.json.JSONObject
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.model.DataState
import ph.com.TelbeBex.www.base.request.BaseViewModel
import ph.com.TelbeBex.www.base.request.StateLiveData
import ph.com.TelbeBex.www.business.auth.wechat.WeChatUserInfoBean

class AuthViewModel : BaseViewModel() {
    private val repo = AuthRepo()

    val wechatInfoLiveData = StateLiveData<WeChatUserInfoBean>()
    val facebookInfoLiveData = StateLiveData<AuthBean>()

    fun getWeChatInfo(code: String) {
        viewModelScope.launch {
            repo.wechatGetAuth(code, wechatInfoLiveData)
        }
    }

    /**
     * The Graph callback posts one bean per request: an error when the JSON is null or has no id,
     * otherwise an AuthBean.
     */
    fun getFacebookInfo(loginResult: LoginResult) {
        //请求 Facebook 登录返回数据
        val request = GraphRequest.newMeRequest(
            loginResult.accessToken
        ) { data: JSONObject?, _: GraphResponse? ->
            val bean = BaseBean.buildSuccess<AuthBean>()
            if (data != null) {
                val id = data.optString("id")
                val name = data.optString("name")
                val gender = data.optString("gender")
                // Gender becomes a number: "male" is 1, "female" is 2, and any other or missing
                // value stays 0, so "custom" gives 0.
                var sex = 0
                if ("male" == gender) sex = 1 else if ("female" == gender) sex = 2
                val picture = data.optJSONObject("picture")
                val pictureData = picture?.optJSONObject("data")
                // This stays null if either the "picture" or the nested "data" object is missing.
                val url = pictureData?.optString("url")
                data.optString("locale")
                if (TextUtils.isEmpty(id))
                    bean.dataState = DataState.STATE_ERROR
                else
                    bean.data = AuthBean("facebook", id, id, url, name, sex)
            } else {
                bean.dataState = DataState.STATE_ERROR
            }
            facebookInfoLiveData.postValue(bean)
        }
        val parameters = Bundle()
        // Only these fields are asked for, so anything else read from the response comes back
        // empty from optString.
        parameters.putString("fields", "id,name,gender,picture")
        request.parameters = parameters
        request.executeAsync()
    }
}
