/*
 * Runs a WeChat or Facebook login, chosen by the "extra_type" extra, and returns RESULT_OK with an
 * AuthBean under "extra_data", or RESULT_CANCELED. onInit prepares the chosen SDK and sets
 * isFirst, and the first onResume then starts the login. A Facebook success or a WeChat code goes
 * to AuthViewModel to fetch the profile, and the observers in listenerObserver turn that profile
 * into the result. Every failure path, including an unknown platform, ends in sendAuthCancel,
 * which finishes the activity.
 */
package ph.com.TelbeBex.www.business.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.EmptyActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.auth.wechat.WeChatUserInfoBean
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.LogUtil
import java.util.UUID

/**
 * 第三方授权登录(wechat、facebook)，授权结果 AuthBean 通过 setResult 返回
 */
class AuthLoginActivity : EmptyActivity() {

    private val viewModel: AuthViewModel by viewModels()

    private var platform: String? = null
    /**
     * Set only when onInit completes its setup, so the first onResume launches the login once; an
     * early return leaves it false and nothing is launched.
     */
    private var isFirst = false

    private lateinit var wxApi: IWXAPI

    /**
     * isPause tracks whether the activity is in the background; isGoWeChatAuth stays true from a
     * successful sendReq until the WeChat code callback arrives.
     */
    private var isPause = false
    private var isGoWeChatAuth = false

    private val facebookManager: CallbackManager = CallbackManager.Factory.create()

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        platform = intent.getStringExtra("extra_type")
        when (platform) {
            "wechat" -> {
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                // Without the WeChat app installed, a toast is shown and the activity finishes as
                // cancelled before the app is registered.
                if (!wxApi.isWXAppInstalled) {
                    toast(R.string.share_no_app)
                    sendAuthCancel()
                    return
                }
                wxApi.registerApp("YOUR_WECHAT_APP_ID")
            }

            "facebook" -> {
                LoginManager.getInstance().registerCallback(facebookManager, object : FacebookCallback<LoginResult> {
                    override fun onSuccess(result: LoginResult) {
                        showLoading()
                        viewModel.getFacebookInfo(result)
                    }

                    override fun onCancel() {
                        sendAuthCancel()
                    }

                    override fun onError(error: FacebookException) {
                        LogUtil.e(error)
                        sendAuthCancel()
                    }
                })
            }

            else -> {
                sendAuthCancel()
                return
            }
        }
        listenerObserver()
        isFirst = true
    }

    private fun listenerObserver() {
        viewModel.wechatInfoLiveData.observe(this, object : StateObserver<WeChatUserInfoBean>() {
            override fun onDataChange(data: WeChatUserInfoBean) {
                sendAuthResult(AuthBean("wechat", data.openid, data.unionid, data.headimgurl, data.nickname, data.sex))
            }

            override fun onDataEmpty() {
                // A response without data is reported as an unknown error, which toasts and
                // cancels.
                onError(CustomException.unKnowError())
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
                sendAuthCancel()
            }
        })
        viewModel.facebookInfoLiveData.observe(this, object : StateObserver<AuthBean>() {
            override fun onDataChange(data: AuthBean) {
                sendAuthResult(data)
            }

            override fun onDataEmpty() {
                onError(CustomException.unKnowError())
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
                sendAuthCancel()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        if (isFirst) {
            isFirst = false
            when (platform) {
                "wechat" -> sendWxAuth()
                "facebook" -> LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile"))
            }
        } else if (isGoWeChatAuth) {
            // 从微信返回后一段时间内未收到授权结果，视为取消
            lifecycleScope.launch {
                // Example: the user comes back from WeChat and no code callback clears
                // isGoWeChatAuth within 3000 ms, so the login is cancelled. Leaving again within
                // that window sets isPause and skips the cancel.
                delay(3000L)
                if (isGoWeChatAuth && !isPause) {
                    isGoWeChatAuth = false
                    sendAuthCancel()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * 拉起微信授权，结果由 WXEntryActivity 经 AuthUtil 回调
     */
    private fun sendWxAuth() {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A random UUID becomes the request state and is handed to AuthUtil with the callback,
        // which is registered before sendReq goes out.
        req.state = UUID.randomUUID().toString()
        AuthUtil.getInstance().startWxAuth(req.state) { code ->
            isGoWeChatAuth = false
            // An empty or null code counts as a cancel, so code!! below is reached only with a
            // non-empty value.
            if (TextUtils.isEmpty(code)) {
                sendAuthCancel()
            } else {
                showLoading()
                viewModel.getWeChatInfo(code!!)
            }
        }
        // A failed sendReq cancels at once; only a sent request sets isGoWeChatAuth, which arms
        // the timeout in onResume.
        if (wxApi.sendReq(req)) {
            isGoWeChatAuth = true
        } else {
            sendAuthCancel()
        }
    }

    /**
     * 授权成功，返回授权信息
     */
    private fun sendAuthResult(bean: AuthBean) {
        val intent = Intent()
        intent.putExtra("extra_data", bean)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * 授权取消或失败
     */
    private fun sendAuthCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The Facebook SDK gets the login result first; without this forwarding, the
        // FacebookCallback registered in onInit is never called.
        facebookManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // The callback was registered only for Facebook, so it is unregistered only then; AuthUtil
        // is released for every platform.
        if (platform == "facebook") {
            LoginManager.getInstance().unregisterCallback(facebookManager)
        }
        AuthUtil.getInstance().destroy()
        super.onDestroy()
    }
}
