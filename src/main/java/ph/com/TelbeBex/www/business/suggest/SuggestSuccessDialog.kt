/*
 * Shows a success dialog that cannot be cancelled and has one button, which dismisses the dialog
 * and then passes true to the listener set on its Builder. The Builder holds that listener, and
 * build() passes the Builder itself to the dialog, which reads builder.listener when the button is
 * clicked.
 */
package ph.com.TelbeBex.www.business.suggest

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogSuggestSuccessBinding
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

class SuggestSuccessDialog(builder: Builder) : BaseViewBindingDialog<DialogSuggestSuccessBinding, SuggestSuccessDialog.Builder>(builder) {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogSuggestSuccessBinding {
        return DialogSuggestSuccessBinding.inflate(inflater, parent, false)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.submit -> {
                // The dialog is dismissed before the listener is notified; with a null listener
                // the click only closes it.
                dismiss()
                builder.listener?.accept(true)
            }
        }
    }

    override fun initData() {
        setClick(binding.submit)
        // Back presses and outside taps cannot close it, so the listener can only be reached
        // through the button.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {

        fun setSubmitListener(listener: Consumer<Boolean>): Builder {
            this.listener = listener
            return this
        }

        /**
         * Stays null unless setSubmitListener is called; build() does not require it.
         */
        var listener: Consumer<Boolean>? = null

        fun build(): SuggestSuccessDialog {
            return SuggestSuccessDialog(this)
        }
    }
}
