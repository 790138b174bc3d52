/*
 * A dialog built through its Builder that shows a close button and a QR code image. initData
 * registers the close view, sizes the dialog from two dp values and hooks a long press on the QR
 * code to the builder's listener. onViewClick dismisses the dialog when the close view is clicked.
 */
package ph.com.TelbeBex.www.business.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogHomeFollowWechatBinding
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

class HomeFollowWechatDialog(builder: Builder) :
    BaseViewBindingDialog<DialogHomeFollowWechatBinding, HomeFollowWechatDialog.Builder>(builder) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogHomeFollowWechatBinding {
        return DialogHomeFollowWechatBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        setClick(binding.close)
        calcWidth(
            DisplayUtil.dp2px(25f),
            DisplayUtil.dp2px(325f)
        )
        // The listener is read from builder when the long press happens, so a listener set on the
        // Builder after build() still gets the call.
        binding.qrCode.setOnLongClickListener {
            // Always passes true; when no listener was set, the safe call skips it and the long
            // press does nothing more here.
            builder.listener?.accept(true)
            // Returning false leaves the long press unconsumed, so other long-click handling on
            // the view can still run.
            false
        }
    }

    override fun onViewClick(view: View) {
        // Only the close view dismisses; clicks on any other view are ignored.
        if (view.id == R.id.close) {
            dismiss()
        }
    }

    class Builder(context: Context) : BaseDialog.Builder(context) {
        var listener: Consumer<Boolean>? = null
        /**
         * Returns the same Builder so calls can be chained before build().
         */
        fun setListener(listener: Consumer<Boolean>?): Builder {
            this.listener = listener
            return this
        }

        fun build(): HomeFollowWechatDialog {
            return HomeFollowWechatDialog(this)
        }
    }
}
