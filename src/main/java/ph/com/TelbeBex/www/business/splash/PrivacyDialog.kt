/*
 * Shows a dialog that cannot be cancelled, with body text linking to the user agreement and
 * privacy policy, and reports the user's choice through the builder's listener. The Builder stores
 * the listener and sets full, and build() hands the Builder to the constructor. The init block
 * then wires the two buttons and builds the linked text. onViewClick dismisses the dialog and then
 * calls the listener with true for ok and false for cancel. The host must forward its onResume
 * here so that a scroll view measured at zero height gets laid out again.
 */
package ph.com.TelbeBex.www.business.splash

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Consumer
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogPrivacyBinding
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog
import ph.com.TelbeBex.www.view.span.ClickableLinkMovementMethod
import ph.com.TelbeBex.www.view.span.PrivacySpan

class PrivacyDialog(b: Builder) : BaseViewBindingDialog<DialogPrivacyBinding, PrivacyDialog.Builder>(b) {

    init {
        setClick(binding.cancel,binding.ok)
        setAgreement()
        // The back key and outside touches cannot close the dialog, so only the two buttons reach
        // the listener.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogPrivacyBinding {
       return DialogPrivacyBinding.inflate(inflater,parent,false)
    }

    override fun initData() {
        super.initData()
        calcWidth()
    }

    /** 设置用户协议和隐私 */
    private fun setAgreement() {
        // The text is assembled as start text, then the user agreement link, then the joining
        // word, then the privacy link, then end text. Each span covers exactly its own piece.
        val spanBuilder = SpannableStringBuilder(context.getString(R.string.privacy_agreement_start))
        val userAgreementText = SpannableString(context.getString(R.string.login_agreement_user))
        // With exclusive-exclusive flags, text appended next to the link later does not grow the
        // clickable span.
        userAgreementText.setSpan(
            PrivacySpan(context, 21),
            0, userAgreementText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append(userAgreementText)
        spanBuilder.append(context.getString(R.string.login_agreement_and))
        val privacyText = SpannableString(context.getString(R.string.login_agreement_privacy))
        privacyText.setSpan(
            PrivacySpan(context, 20),
            0, privacyText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.append(privacyText)
        spanBuilder.append(context.getString(R.string.privacy_agreement_end))
        binding.content.text = spanBuilder
        // A transparent highlight keeps a tapped link from showing a coloured background.
        binding.content.highlightColor = Color.TRANSPARENT
        // Without a movement method on the TextView, the clickable spans would not receive taps.
        binding.content.movementMethod = ClickableLinkMovementMethod()
    }


    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cancel->{
                // The dialog is dismissed before the listener runs, so it is already closed when
                // the listener acts on the host, for example by finishing it.
                dismiss()
                builder.listener?.accept(false)
            }
            R.id.ok->{

                dismiss()
                builder.listener?.accept(true)
            }
        }
    }

    class Builder (context: Context): BaseDialog.Builder(context){
        /**
         * When the listener is null, either button only dismisses the dialog.
         */
        var listener:Consumer<Boolean>?=null
        init {
            full = true
        }
        fun setListener(listener: Consumer<Boolean>?):Builder {
            this.listener = listener
            return this
        }

        fun build(): PrivacyDialog {
            return PrivacyDialog(this)
        }
    }

    fun onResume() {
        // This runs only while the dialog is showing and its scroll view measured 0 px high.
        // Requesting layout on the root forces a new measure pass.
        if (isShowing && binding.scrollView.measuredHeight == 0){
            binding.root.requestLayout()
        }
    }
}
