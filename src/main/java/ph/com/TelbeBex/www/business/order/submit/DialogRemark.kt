/*
 * Shows a bottom dialog for editing an order remark: the Builder carries the starting text and a
 * callback, build() creates the dialog, initData puts that text into the input, submit passes the
 * trimmed input to the callback and then closes, and close only dismisses.
 */
package ph.com.TelbeBex.www.business.order.submit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogOrderSubmitRemarkBinding
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

/**
 * Desc  : 订单备注
 */
class DialogRemark(builder: Builder) : BaseViewBindingDialog<DialogOrderSubmitRemarkBinding, DialogRemark.Builder>(builder) {

    class Builder(context: Context) : BottomAnimDialog.Builder(context) {
        //备注
        var remark: String? = null
        //回调监听
        var listener: Consumer<String?>? = null

        fun initRemark(remark: String?): Builder {
            this.remark = remark
            return this
        }

        fun setListener(listener: Consumer<String?>?): Builder {
            this.listener = listener
            return this
        }

        fun build(): DialogRemark = DialogRemark(this)

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?) =
            DialogOrderSubmitRemarkBinding.inflate(this.inflater(), parent, false)

    override fun initData() {
        setClick(binding.close, binding.submit)
        // A null remark leaves the input empty.
        binding.content.setText(builder.remark)
        calcWidth()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            //关闭
            R.id.close -> dismiss()
            //提交修改
            R.id.submit -> {
                // Leading and trailing spaces are dropped, so "  no onions " reaches the listener
                // as "no onions"; if no listener was set, the text is discarded but the dialog
                // still closes.
                builder.listener?.accept(binding.content.text?.trim()?.toString())
                dismiss()
            }
        }
    }


}
