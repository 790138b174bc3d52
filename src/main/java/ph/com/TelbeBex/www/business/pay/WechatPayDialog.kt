/*
 * Shows a WeChat pay prompt with one button, whose click passes the current paid flag to the
 * builder's listener. The dialog starts unpaid, so a click passes false and the dialog stays open.
 * After setHasPay relabels the button and sets the flag, the next click passes true and then
 * dismisses.
 */
package ph.com.TelbeBex.www.business.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogWechatPayBinding
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

/**
 * 微信支付
 *
 */
class WechatPayDialog(builder: Builder)
    : BaseViewBindingDialog<DialogWechatPayBinding, WechatPayDialog.Builder>(builder) {

    /**
     * Only setHasPay sets this flag; each button click reads it.
     */
    var hasPay: Boolean = false

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?)
            : DialogWechatPayBinding {
        return DialogWechatPayBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        super.initData()
        // Both sizes are given in dp and converted to pixels before they are passed on.
        calcWidth(DisplayUtil.dp2px(40f))
        calcHeight(min = DisplayUtil.dp2px(400f))

        setClick(binding.shareToPay)
    }

    fun setHasPay() {
        binding.shareToPay.setText(R.string.pay_wechat_pay_has_pay)
        hasPay = true
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.shareToPay -> {
                // The listener runs before any dismiss, so it sees the dialog still showing. A
                // null listener skips the callback, but a paid click still closes the dialog.
                builder.listener?.accept(hasPay)
                if (hasPay) {
                    dismiss()
                }
            }
        }
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {

        var listener: Consumer<Boolean>? = null

        fun setListener(listener: Consumer<Boolean>?): Builder {
            this.listener = listener
            return this
        }

        fun build(): WechatPayDialog {
            return WechatPayDialog(this)
        }

    }

}
