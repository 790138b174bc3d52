/*
 * Connects callers to PayActivity. payRegister creates a result launcher whose callback turns the
 * returned ActivityResult into a PayResult string, and startPay builds the intent from an
 * OrderSubmitBean and launches it. payRegister must therefore run during activity or fragment
 * setup, before startPay. A lazily created singleton also holds an optional WeChat listener, which
 * wechatPayResult forwards to until destroy clears it.
 */
package ph.com.TelbeBex.www.business.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import ph.com.TelbeBex.www.business.order.OrderSubmitBean

class PayUtil private constructor() {

    /**
     * Held by the singleton, so it lives until destroy is called.
     */
    private var wechatListener: Consumer<String>? = null

    fun startWxPay(listener: Consumer<String>) {
        this.wechatListener = listener
    }

    fun destroy() {
        wechatListener = null
    }

    fun wechatPayResult(@PayResult result: String) {
        wechatListener?.accept(result)
    }

    companion object {

        /**
         * Holder object: the instance is built on the first getInstance call, and JVM class
         * initialization keeps that thread-safe.
         */
        private object Inner {
            val inner = PayUtil()
        }

        fun getInstance() = Inner.inner

        /**
         * Only RESULT_OK with an extra_data of PaySuccess or PayFailed passes through. Any other
         * result code, missing data or other string, PayCancel included, becomes PayFailed.
         */
        private fun buildPayResult(result: ActivityResult): @PayResult String {
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let {
                    it.getStringExtra("extra_data")?.let { data ->
                        return if (data == PayResult.PayFailed || data == PayResult.PaySuccess) data else PayResult.PayFailed
                    }
                }
            }
            return PayResult.PayFailed
        }

        private fun buildIntent(context: Context, submit: OrderSubmitBean): Intent {
            return Intent(context, PayActivity::class.java).apply {
                putExtra("extra_type", submit.payType)
                // The payload must match what PayActivity.onInit reads: a PayBean for 10, and a
                // URL string plus a price for 20. Any other type gets no extra_data, and
                // PayActivity fails at once.
                when (submit.payType) {
                    // Alipay
                    10 -> {
                        putExtra("extra_data", PayBean().apply { orderString = submit.payInfo })
                    }

                    // WeChat Pay
                    20 -> {
                        putExtra("extra_data", submit.payInfo)
                        putExtra("extra_data1", submit.payPrice)
                    }
                }
            }
        }

        fun payRegister(activity: ComponentActivity, listener: Consumer<String>): ActivityResultLauncher<Intent> {
            return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                listener.accept(buildPayResult(it))
            }
        }

        fun payRegister(fragment: Fragment, listener: Consumer<String>): ActivityResultLauncher<Intent> {
            return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                listener.accept(buildPayResult(it))
            }
        }

        fun startPay(launcher: ActivityResultLauncher<Intent>, context: Context, submit: OrderSubmitBean) {
            val intent = buildIntent(context, submit)
            launcher.launch(intent)
        }

    }

}
