/*
 * Dispatches a share request, read from the intent's "extra_data" and "extra_type" extras, to
 * WeChat, Telegram or Facebook without showing a UI of its own. onInit checks the input and sets
 * isFirst, and the first onResume then launches the chosen platform. For WeChat, the view model
 * supplies a byte array that is built into a request. After WeChat accepts that request,
 * isGoWeChatShare, isPause and delayed coroutines decide whether to report failure if the user
 * comes back with no result. Every outcome goes through sendShareResult, which sets RESULT_OK with
 * a ShareResultBean and finishes the activity.
 */
package ph.com.TelbeBex.www.business.share

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.EmptyActivity
import ph.com.TelbeBex.www.business.share.platform.WxShareUtil
import ph.com.TelbeBex.www.databinding.LayoutEmptyBinding
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.LogUtil

class ShareActivity : EmptyActivity() {

    private val viewModel: ShareViewModel by viewModels()

    /**
     * Set only after onInit accepts the input, so the platform is launched once, on the first
     * onResume, and not on later resumes.
     */
    private var isFirst = false
    private var shareInfo: ShareInfo? = null
    private var shareType: String? = null

    private lateinit var wxApi: IWXAPI

    /**
     * Set in onPause and cleared in onResume, so the timeout coroutines stay quiet while another
     * app is in front.
     */
    private var isPause = false
    /**
     * True from the moment WeChat accepts a request until a timeout reports failure.
     */
    private var isGoWeChatShare = false

    /**
     * Receives Facebook dialog results through onActivityResult.
     */
    private val facebookManager: CallbackManager = CallbackManager.Factory.create()


    override fun createViewBinding(inflater: LayoutInflater): LayoutEmptyBinding {
        return LayoutEmptyBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        shareInfo = intent.getParcelableExtra("extra_data")
        shareType = intent.getStringExtra("extra_type")
        var isValid = false

        // Any other type, including null, leaves isValid false, so the activity reports failure
        // and finishes at once.
        when (shareType) {
            "telegram", "facebook" -> { // 无需预处理的直接置为true
                isValid = true
            }

            "wechat", "wechat_mini", "wechat_circle" -> {
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
                // A missing WeChat app only shows a toast here and does not stop the flow.
                if (!wxApi.isWXAppInstalled) {
                    toast(R.string.share_no_app)
                }
                isValid = true
            }
        }

        if (shareInfo == null || !isValid) {
            sendShareFailed()
            finish()
            return
        }
        isFirst = true
    }

    override fun onResume() {
        super.onResume()
        isPause = false
        if (isFirst) {
            isFirst = false
            when (shareType) {
                "wechat", "wechat_circle", "wechat_mini" -> {
                    // Moments and mini-program shares need the installed app to report at least
                    // the given supported API value; otherwise failure is reported, which also
                    // finishes the activity.
                    if (shareType == "wechat_circle") {
                        // 分享至朋友圈，需要微信版本支持
                        if (wxApi.wxAppSupportAPI < 553779201) {
                            toast(R.string.share_no_app)
                            sendShareFailed()
                            return
                        }
                    } else if (shareType == "wechat_mini") {
                        // 分享小程序，需要微信版本支持
                        if (wxApi.wxAppSupportAPI < 620823808) {
                            toast(R.string.share_no_app)
                            sendShareFailed()
                            return
                        }
                    }
                    preSendWx()
                }

                "telegram" -> {
                    try {
                        val intent = Intent(Intent.ACTION_SEND)
                        // If Telegram is not installed, startActivity throws, and the catch
                        // reports failure; success is reported as soon as the intent starts, not
                        // when the message is sent.
                        intent.setPackage("org.telegram.messenger")
                        intent.type = "text/plain"
                        intent.putExtra(Intent.EXTRA_TEXT, shareInfo!!.url)
                        startActivity(intent)
                        sendShareSuccess()
                    } catch (e: Exception) {
                        LogUtil.e(e)
                        sendShareFailed()
                    }
                }

                "facebook" -> {
                    val linkContent = ShareLinkContent.Builder().setContentUrl(Uri.parse(shareInfo!!.url)).build()
                    val shareDialog = ShareDialog(this)
                    // These callbacks fire only because onActivityResult forwards results to
                    // facebookManager.
                    shareDialog.registerCallback(facebookManager, object : FacebookCallback<Sharer.Result> {
                        override fun onSuccess(result: Sharer.Result) {
                            sendShareSuccess()
                        }

                        override fun onCancel() {
                            sendShareCancel()
                        }

                        override fun onError(error: FacebookException) {
                            sendShareFailed()
                        }
                    })
                    shareDialog.show(linkContent)
                }
            }
        } else if (isGoWeChatShare) {
            // This branch runs when the user returns from WeChat. For example, if the activity is
            // resumed at 0 s and is not paused again by 3 s while the flag is still set,
            // ShareFailed is returned.
            lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    delay(3000L)
                }
                if (isGoWeChatShare && !isPause) {
                    isGoWeChatShare = false
                    sendShareFailed()
                }
            }

        }
    }

    private fun preSendWx() {
        // The observer is registered before the bytes are requested, so the emitted bytes trigger
        // sendWxShare.
        viewModel.byteLiveData.observe(this, Observer {
            sendWxShare(it)
        })
        viewModel.getWxShareByte(this, shareInfo!!, shareType!!)
    }

    private fun sendWxShare(byte: ByteArray) {
        // shareWeb receives the type to tell chat from Moments; any other type gives null, which
        // is reported as failure.
        val req: SendMessageToWX.Req? = when (shareType) {
            "wechat", "wechat_circle" -> WxShareUtil.shareWeb(shareType, shareInfo!!, byte)
            "wechat_mini" -> WxShareUtil.shareMini(shareInfo!!, byte)
            else -> null
        }
        if (req == null) {
            sendShareFailed()
        } else {
            val result = wxApi.sendReq(req)
            if (result) {
                // A result reported later through ShareUtil is forwarded as this activity's
                // result.
                ShareUtil.getInstance().startWxShare {
                    sendShareResult(it)
                }
                isGoWeChatShare = true
                // After 2 s, a flag that is still set while this app is still in front and not
                // paused means WeChat never took over, so failure is reported.
                lifecycleScope.launch {
                    withContext(Dispatchers.IO) {
                        delay(2000L)
                    }
                    if (isGoWeChatShare && !isPause && ContextUtil.appIsInTop(this@ShareActivity)) {
                        isGoWeChatShare = false
                        sendShareFailed()
                    }
                }
            } else {
                sendShareFailed()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    /**
     * 发送失败
     */
    private fun sendShareFailed() {
        sendShareResult("ShareFailed")
    }

    /**
     * 发送取消
     */
    private fun sendShareCancel() {
        sendShareResult("ShareCancel")
    }

    /**
     * 发送成功
     */
    private fun sendShareSuccess() {
        sendShareResult("ShareSuccess")
    }

    /**
     * 发送结果
     */
    private fun sendShareResult(result: String) {
        val intent = Intent()
        // The result carries the outcome string together with the share type that was requested.
        intent.putExtra("extra_data", ShareResultBean(result, shareType!!))
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwards the result first so the ShareDialog callback registered in onResume can fire.
        facebookManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
