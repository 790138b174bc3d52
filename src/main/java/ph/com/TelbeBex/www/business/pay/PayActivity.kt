/*
 * Runs one payment attempt as a short-lived screen and hands the outcome back to its caller.
 * onInit reads the pay type and payload from the intent and sets isFirst only when they are valid.
 * onResume then starts the payment once, either through AliPayUtil or through a WeChat dialog that
 * leads to a share. Every path ends in sendPayResult, which shows a toast, returns the result
 * string and finishes.
 */
package ph.com.TelbeBex.www.business.pay

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.EmptyActivity
import ph.com.TelbeBex.www.business.share.ShareInfo
import ph.com.TelbeBex.www.business.share.ShareUtil
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.LayoutEmptyBinding
import ph.com.TelbeBex.www.utils.ContextUtil

class PayActivity : EmptyActivity() {

    private var payType = 0
    private var payBean: PayBean? = null
    private var payPrice: Float = 0f
    private var payUrl: String? = null
    /**
     * Set only after the intent input passes the checks, so onResume starts the payment once and
     * not on every resume.
     */
    private var isFirst = false

    private lateinit var shareLauncher: ActivityResultLauncher<Intent>

    /**
     * Built lazily. Choosing to pay in the dialog opens a share of the price and pay URL rather
     * than calling a payment API directly.
     */
    private val wechatPayDialog by lazy {
        WechatPayDialog.Builder(this)
            .setListener({ noPay ->
                if (!noPay) {
                    ShareUtil.startShare(shareLauncher, this, ShareInfo.shareWechatPay(payPrice, payUrl), "wechat")
                }
            })
            .build()
    }

    override fun createViewBinding(inflater: LayoutInflater): LayoutEmptyBinding {
        return LayoutEmptyBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must be registered before the activity
        // is started. A share reported as ShareSuccess in WeChat mode (type 20) marks the dialog
        // as paid.
        shareLauncher = ShareUtil.shareRegister(this, {
            hideLoading()
            if (it.result == "ShareSuccess" && payType == 20) {
                wechatPayDialog.setHasPay()
            }
        })
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        payType = intent.getIntExtra("extra_type", 0)
        // Type 10 needs a PayBean parcel and type 20 needs a non-empty URL. Anything else, or
        // missing data, fails at once, and the return leaves isFirst false.
        when (payType) {
            // Alipay
            10 -> intent.getParcelableExtra<PayBean?>("extra_data")?.let { payBean = it } ?: run { sendPayResult(PayResult.PayFailed); return }
            // WeChat Pay
            20 -> {
                payUrl = intent.getStringExtra("extra_data")
                payPrice = intent.getFloatExtra("extra_data1", 0f)
                if (payUrl.isNullOrEmpty()) {
                    sendPayResult(PayResult.PayFailed)
                    return
                }
            }

            else -> {
                sendPayResult(PayResult.PayFailed)
                return
            }
        }
        isFirst = true
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            when (payType) {
                10 -> {
                    // The non-null assertion relies on onInit having set payBean for type 10
                    // before isFirst became true.
                    AliPayUtil.startPay(this, payBean!!.orderString, ::sendPayResult)
                }

                20 -> {
                    if (WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").isWXAppInstalled) {
                        // The outcome is decided only when the dialog closes: success if the share
                        // callback called setHasPay, failure otherwise.
                        wechatPayDialog.setOnDismissListener {
                            if (wechatPayDialog.hasPay) {
                                sendPayResult(PayResult.PaySuccess)
                            } else {
                                sendPayResult(PayResult.PayFailed)
                            }
                        }
                        ContextUtil.safeShowDialog(wechatPayDialog, this)
                    } else {
                        toast(R.string.share_no_app)
                        payFailed()
                    }
                }
            }
        }
    }

    private fun payFailed() {
        sendPayResult(PayResult.PayFailed)
    }

    /**
     * Only PaySuccess posts an EditUserInfo UserEvent. RESULT_OK is set for every outcome, so
     * callers must read extra_data, not the result code, to tell the outcomes apart.
     */
    private fun sendPayResult(@PayResult result: String) {
        when (result) {
            PayResult.PaySuccess -> {
                LiveEventBus.get(UserEvent::class.java).post(UserEvent("EditUserInfo"))
                toast(R.string.pay_result_succeed)
            }

            PayResult.PayCancel -> {
                toast(R.string.pay_result_cancel)
            }

            PayResult.PayFailed -> {
                toast(R.string.pay_result_failed)
            }
        }
        val intent = Intent()
        intent.putExtra("extra_data", result)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // Clears the shared PayUtil listener when this screen goes away.
        PayUtil.getInstance().destroy()
        super.onDestroy()
    }

}
