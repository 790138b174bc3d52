/*
 * Shows an HTML-formatted message with ok and cancel buttons and reports the choice to the
 * Builder's Consumer as true for ok and false for cancel. The Builder collects the content and
 * listener before build() creates the dialog. initData then renders the content and routes both
 * buttons to onViewClick. setIsForce hides cancel and stops either button from dismissing.
 * setContent can change the text later because it writes through the builder and renders again.
 */
package ph.com.TelbeBex.www.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.core.util.Consumer

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogUpdateBinding
import ph.com.TelbeBex.www.utils.DisplayUtil

class UpdateDialog(builder: Builder) : BaseViewBindingDialog<DialogUpdateBinding, UpdateDialog.Builder>(
    builder
) {

    /**
     * When true, neither button dismisses, so the dialog stays open until something else closes
     * it. It is changed only through setIsForce, which also hides cancel.
     */
    var force = false

    class Builder(context: Context) : BaseDialog.Builder(context) {

        var content: String? = null

        var listener: Consumer<Boolean>? = null

        fun setListener(listener: Consumer<Boolean>?): Builder {
            this.listener = listener
            return this
        }

        fun setContent(content: String?): Builder {
            this.content = content
            return this
        }

        /**
         * The string is resolved right away with the builder's context and is still parsed as HTML
         * when shown.
         */
        fun setContentRes(res: Int): Builder {
            content = context.getString(res)
            return this
        }

        fun build(): UpdateDialog {
            return UpdateDialog(this)
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        super.initData()
        // calcWidth receives 40 dp converted to pixels.
        calcWidth(DisplayUtil.dp2px(40F))
        calcHeight()
        // ok and cancel are passed to setClick, and onViewClick below branches on their ids.
        setClick(binding.ok, binding.cancel)
        setContentData()
    }

    private fun setContentData() {
        val content = builder.content
        // A null content leaves the layout's own text in place, and legacy mode separates block
        // elements with blank lines.
        if (content != null) {
            binding.content.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * Storing the text in the builder keeps it with the dialog's state before it is rendered into
     * the existing binding.
     */
    fun setContent(content: String?) {
        builder.setContent(content)
        setContentData()
    }

    fun setIsForce(force: Boolean) {
        this.force = force
        binding.cancel.visibility = if (force) View.GONE else View.VISIBLE
    }

    /**
     * The listener is told on every press, so in forced mode it can be called again and again
     * while the dialog stays visible.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel -> {
                builder.listener?.accept(false)
                if (!force) {
                    dismiss()
                }
            }
            R.id.ok -> {
                builder.listener?.accept(true)
                if (!force) {
                    dismiss()
                }
            }
        }
    }

}
