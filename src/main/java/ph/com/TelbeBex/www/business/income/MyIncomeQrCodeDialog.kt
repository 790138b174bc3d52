/*
 * Shows an image decoded from a byte array in a dialog, with a download button that reports back
 * to the caller. The nested Builder collects the bytes and an optional listener, and build()
 * passes the Builder itself to the dialog. initData() then registers the download view with
 * setClick and loads builder.bytes into the qrCode view with Glide.
 */
package ph.com.TelbeBex.www.business.income

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogIncomeQrCodeBinding
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

class MyIncomeQrCodeDialog(builder: Builder)
    : BaseViewBindingDialog<DialogIncomeQrCodeBinding, MyIncomeQrCodeDialog.Builder>(builder) {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogIncomeQrCodeBinding = DialogIncomeQrCodeBinding.inflate(inflater, parent, false)

    override fun initData() {
        setClick(binding.download)
        // Glide takes the raw byte array as the image source, so the bytes given to setData should
        // hold encoded image data.
        GlideApp.with(binding.qrCode).load(builder.bytes)
            .into(binding.qrCode)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.download -> {
                // The listener is optional, so the safe call skips it when none was set. The value
                // sent is always true, and the dialog is dismissed whether or not a listener
                // exists.
                builder.listener?.accept(true)
                dismiss()
            }
        }
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {
        /**
         * Stays null until setData is called.
         */
        var bytes: ByteArray? = null
        var listener: Consumer<Boolean>? = null

        fun setSubmitListener(listener: Consumer<Boolean>?): Builder {
            this.listener = listener
            return this
        }

        fun setData(array: ByteArray?): Builder {
            this.bytes = array
            return this
        }

        fun build(): MyIncomeQrCodeDialog {
            return MyIncomeQrCodeDialog(this)
        }
    }
}
