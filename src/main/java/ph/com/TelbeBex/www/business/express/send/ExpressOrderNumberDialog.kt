/*
 * Shows a bottom dialog for entering an express order number and passes the trimmed text to a
 * listener held on its Builder. The Builder stores the listener, and build() creates the dialog
 * from that Builder. initData wires the close and submit views, and updateOrderNumber can prefill
 * the field.
 */
package ph.com.TelbeBex.www.business.express.send

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogExpressOrderNumberBinding
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

class ExpressOrderNumberDialog(builder: Builder) : BottomAnimDialog<DialogExpressOrderNumberBinding, ExpressOrderNumberDialog.Builder>(
    builder
) {
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogExpressOrderNumberBinding {
        return DialogExpressOrderNumberBinding.inflate(inflater(), parent, false)
    }

    override fun initData() {
        setClick(binding.close, binding.submit)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close -> dismiss()
            R.id.submit -> {
                // The listener gets the trimmed text, or null when the field has no text, and the
                // dialog is dismissed after submit either way.
                if (builder.listener != null) builder.listener!!.accept(binding.content!!.text?.trim()?.toString())
                dismiss()
            }
        }
    }


    fun updateOrderNumber(orderNumber: String?) {
        binding.content!!.setText(orderNumber)
    }

    class Builder(context: Context) : BottomAnimDialog.Builder(context) {
        /**
         * Optional: when it is null, submit only dismisses the dialog.
         */
        var listener: Consumer<String>? = null
        fun setListener(listener: Consumer<String>?): Builder {
            this.listener = listener
            return this
        }

        fun build(): ExpressOrderNumberDialog {
            return ExpressOrderNumberDialog(this)
        }
    }
}
