/*
 * Shows a dialog configured through its Builder: initData wires the cancel and submit views,
 * applies an optional title and calls calcWidth. Submit reports the checked state of the photo
 * control to the Builder's listener and then dismisses. Cancel only dismisses.
 */
package ph.com.TelbeBex.www.business.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogChooseImageBinding
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

class DialogChooseImage(builder: Builder) :
    BaseViewBindingDialog<DialogChooseImageBinding, DialogChooseImage.Builder>(builder) {
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogChooseImageBinding {
        return DialogChooseImageBinding.inflate(inflater(), parent, false)
    }

    override fun initData() {
        setClick(*arrayOf<View>(binding.cancel, binding.submit))
        // Zero means no title resource was set, so the title the layout already holds stays
        // unchanged.
        if (builder.titleRes != 0) {
            binding.title.setText(builder.titleRes)
        }
        calcWidth()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel -> {
                dismiss()
            }

            R.id.submit -> {
                if (builder.listener != null) {
                    // Passes true when the photo control is checked and false otherwise. With no
                    // listener set, submit behaves like cancel.
                    builder.listener!!.accept(binding.photo.isChecked)
                }
                dismiss()
            }
        }
    }

    class Builder constructor(context: Context) : BottomAnimDialog.Builder(context) {
        /**
         * Receives the photo control's checked state when submit is clicked; it may stay null.
         */
        var listener: Consumer<Boolean>? = null
        /**
         * A string resource id passed to setText; 0 counts as unset.
         */
        var titleRes: Int = 0

        fun setListener_2(listener: Consumer<Boolean>?): Builder {
            this.listener = listener
            return this
        }

        fun setTitleRes_2(ResId: Int): Builder {
            this.titleRes = ResId
            return this
        }

        fun build(): DialogChooseImage {
            return DialogChooseImage(this)
        }
    }
}
