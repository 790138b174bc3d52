/*
 * Bottom dialog that asks for a payment password and hands it to the builder's listener. Pressing
 * pay checks the trimmed input. On bad input it shows a toast and stays open; otherwise it
 * delivers the text and closes. Close dismisses without calling the listener.
 */
package ph.com.TelbeBex.www.business.order.submit

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import kotlin.text.trim
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogOrderPayPasswordBinding
import ph.com.TelbeBex.www.utils.ToastUtil
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

class DialogPayPwd(builder: Builder ) :
    BaseViewBindingDialog<DialogOrderPayPasswordBinding, DialogPayPwd.Builder>(builder) {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        DialogOrderPayPasswordBinding.inflate(inflater(), parent, false)

    override fun initData() {
        setClick(binding.close, binding.pay)
        calcWidth()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.pay -> {
                val pwd = binding.payPwd.text?.toString()?.trim()
                // Only exactly six characters after trimming pass. Null text also fails, since a
                // null length is not 6. For example, " 12345 " trims to five characters and is
                // rejected.
                if (TextUtils.isEmpty(pwd) || pwd?.length != 6) {
                    ToastUtil.showShort(R.string.pay_pwd_no_correct)
                    return
                }
                // The dialog still closes when no listener is set.
                builder.listener?.accept(pwd)
                dismiss()
            }

            R.id.close -> {
                dismiss()
            }
        }
    }

    class Builder constructor(context: Context) :
        BottomAnimDialog.Builder(context) {

        var listener: Consumer<String?>? = null

        fun setListener_2(listener: Consumer<String?>?): Builder {
            this.listener = listener
            return this
        }

        fun build() = DialogPayPwd(this)
    }
}
