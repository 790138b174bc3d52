/*
 * Shows a bottom dialog where the user types an insured value and sees the premium for it. A text
 * watcher clears the field when the parsed value is 0 or less and rewrites it as 150000 when it is
 * larger. The watcher also refreshes the premium line through setInsured, which caches the last
 * value so views change only when the value differs. Submit parses the field as a float, sends it
 * to the builder's listener (0 when empty), then hides the keyboard and dismisses.
 */
package ph.com.TelbeBex.www.business.express.send.add

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import com.tencent.bugly.crashreport.CrashReport

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.databinding.DialogExpressSendAddInsuredBinding
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.MathUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

/**
 * 开通保价服务
 */
class ExpressInsuredDialog(builder: Builder) :
    BottomAnimDialog<DialogExpressSendAddInsuredBinding, ExpressInsuredDialog.Builder>(builder) {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogExpressSendAddInsuredBinding =
        DialogExpressSendAddInsuredBinding.inflate(inflater(), parent, false)

    override fun initData() {
        setClick(binding.close, binding.submit)
        binding.insured.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: typing 200000 yields 150000 and rewrites the field, and that setText
                // runs this watcher again with 150000. Typing 0 clears the field; the nested pass
                // sets 0 first, so the outer setInsured(0) changes nothing.
                var insured = 0
                val insuredStr = s?.toString()
                if (!TextUtils.isEmpty(insuredStr)) {
                    insured = MathUtil.parseInt(insuredStr)
                    if (insured <= 0) {
                        binding.insured.setText("")
                    } else if (insured > max) {
                        insured = max
                        binding.insured.setText(max.toString())
                    }
                }
                setInsured(insured)
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    if (null != s && s.isNotEmpty()) {
                        // Keeps the cursor at the end after the field is rewritten; a failure here
                        // is posted to CrashReport instead of being thrown.
                        binding.insured.setSelection(s.length)
                    }
                } catch (e: Exception) {
                    CrashReport.postCatchedException(e)
                }
            }
        })
        // Setting the text runs the watcher, so the starting value is clamped and its premium is
        // shown at once.
        binding.insured.setText(StringUtil.getDecimalString(builder.insured))
    }

    /**
     * Takes the same path as the initial value: the new text goes through the watcher.
     */
    fun updateInsured(insured: Float) {
        builder.insured = insured
        binding.insured.setText(StringUtil.getDecimalString(builder.insured))
    }

    override fun show() {
        super.show()
        // The keyboard request is posted 100 ms after super.show() instead of being made directly.
        binding.insured.postDelayed({ ContextUtil.showKeyboard(binding.insured) }, 100)
    }

    private val max = 150000
    /**
     * Starts at 0, so an initial 0 or an empty field leaves the premium and hint as the layout
     * defines them.
     */
    private var insuredResult = 0

    private fun setInsured(insured: Int) {
        if (insuredResult != insured) {
            insuredResult = insured
            // The premium line and suffix appear only for a positive value, and the hint is
            // cleared while a value is entered.
            ViewUtil.showHide(insured > 0, binding.premium, binding.insuredSuffix)
            if (insured > 0) {

                binding.premium.text = builder.context.getString(
                    R.string.express_send_add_insured_dialog_premium,
                    builder.context.getString(R.string.money_suffix, StringUtil.getPremium(insured.toFloat()))
                )
                binding.insured.hint = ""
            } else {
                binding.insured.setHint(R.string.express_send_add_insured_dialog_money)
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close -> {
                ContextUtil.hideKeyboard(builder.context, this)
                dismiss()
            }
            R.id.submit -> {
                var insured = 0f
                // Reads the already-clamped text as a float; an empty field submits 0.
                val insuredStr = binding.insured.text?.trim()?.toString()
                if (!TextUtils.isEmpty(insuredStr)) {
                    insured = MathUtil.parseFloat(insuredStr)
                }
                builder.listener?.accept(insured)
                ContextUtil.hideKeyboard(builder.context, this)
                dismiss()
            }
        }
    }

    class Builder(context: Context) : BottomAnimDialog.Builder(context) {

        fun build(): ExpressInsuredDialog {
            return ExpressInsuredDialog(this)
        }

        var listener: Consumer<Float>? = null

        fun listener(listener: Consumer<Float>?): Builder {
            this.listener = listener
            return this
        }

        var insured = 0f

        fun initInsured(insured: Float): Builder {
            this.insured = insured
            return this
        }
    }
}
