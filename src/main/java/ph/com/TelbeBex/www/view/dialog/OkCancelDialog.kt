/*
 * Confirmation dialog with ok and cancel buttons, set up by its Builder with an optional title,
 * the content text and a Boolean consumer. initData wires both buttons to onViewClick, reveals the
 * title only when one is set and sizes the width with calcWidth's defaults. Either button closes
 * the dialog and then passes true for ok or false for cancel to the listener, if one was given.
 */
package ph.com.TelbeBex.www.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.util.Consumer
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogOkCancelBinding

class OkCancelDialog(builder: OkCancelDialog.Builder) : BaseViewBindingDialog<DialogOkCancelBinding, OkCancelDialog.Builder>(builder) {

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogOkCancelBinding {
        return DialogOkCancelBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        super.initData()
        val cancel = binding.cancel
        val ok = binding.ok
        setClick(cancel, ok)
        // An empty or null title leaves the title view as the layout defines it.
        if (!TextUtils.isEmpty(builder.title)) {
            binding.title.visibility = View.VISIBLE
            binding.title.text = builder.title
        }
        binding.content.setText(builder.content)
        calcWidth()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel -> {
                dismiss()
                if (builder.listener != null) {
                    builder.listener!!.accept(false)
                }
            }
            R.id.ok -> {
                // Dismissing first means a listener that opens another dialog does so after this
                // one is closed and unregistered from the lifecycle.
                dismiss()
                if (builder.listener != null) {
                    builder.listener!!.accept(true)
                }
            }
        }
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {

        var title: String? = null
        var content: String? = null
        var listener: Consumer<Boolean>? = null

        fun setTitleRes(@StringRes res: Int): Builder {
            title = context.getString(res)
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setContentRes(@StringRes res: Int): Builder {
            content = context.getString(res)
            return this
        }

        fun setListener(listener: Consumer<Boolean>?): Builder {
            this.listener = listener
            return this
        }

        fun build(): OkCancelDialog {
            return OkCancelDialog(this)
        }
    }
}
