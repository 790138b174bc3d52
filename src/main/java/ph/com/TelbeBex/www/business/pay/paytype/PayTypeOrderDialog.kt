/*
 * Bottom sheet for picking a payment method from a radio group; on submit it returns the choice
 * through the builder's listener. The choice lives in payType, which starts from builder.bean.
 * initPayType checks the matching radio, and the group's change listener then replaces payType
 * with a new factory bean. Each show refreshes the balance from the current user. Subclasses hide
 * rows and override initPayType.
 */
package ph.com.TelbeBex.www.business.pay.paytype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.util.Consumer

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.databinding.DialogOrderSubmitPaytypeBinding
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.view.dialog.BottomAnimDialog

/**
 * 普通支付
 *
 */
open class PayTypeOrderDialog(builder: Builder) : BottomAnimDialog<DialogOrderSubmitPaytypeBinding, PayTypeOrderDialog.Builder>(builder) {

    protected var payType: PayTypeBean = PayTypeBean.onDelivery()

    open class Builder(context: Context) : BottomAnimDialog.Builder(context) {

        var listener: Consumer<PayTypeBean>? = null
        // Starting selection, on delivery by default; initData copies it into payType.
        var bean: PayTypeBean = PayTypeBean.onDelivery()

        fun initType(bean: PayTypeBean): Builder {
            this.bean = bean
            return this
        }

        fun setListener(listener: Consumer<PayTypeBean>): Builder {
            this.listener = listener
            return this
        }

        fun build(): PayTypeOrderDialog {
            return PayTypeOrderDialog(this)
        }

    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?)
            : DialogOrderSubmitPaytypeBinding {
        return DialogOrderSubmitPaytypeBinding.inflate(inflater(), parent, false)
    }

    override fun initData() {
        setClick(
            binding.close,
            binding.onDeliveryRadioLayout,
            binding.balanceRadioLayout,
            binding.wechatRadioLayout,
            binding.alipayRadioLayout,
            binding.submit,
        )

        // Registered before initPayType, so checking the starting radio also runs this and swaps
        // payType for a new bean of the same type.
        binding.payGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.alipayRadio -> payType = PayTypeBean.alipay()
                R.id.balanceRadio -> payType = PayTypeBean.balance()
                R.id.onDeliveryRadio -> payType = PayTypeBean.onDelivery()
                R.id.wechatRadio -> payType = PayTypeBean.wechat()
            }
        }

        // initPayType must run after this assignment. Subclasses that override it may discard this
        // value.
        this.payType = builder.bean
        initPayType()

        val bean = GlobalUtil.getInstance().appInfoBean?.defState
        val value = bean?.let {
            builder.context.getString(R.string.pay_rate, StringUtil.getDecimalString(it.feeRate))
        } ?: ""
        binding.alipayRate.text = value
        binding.wechatRate.text = value
    }

    /**
     * The balance is read after super.show on each display, so it matches the user at that moment.
     * With no user it reads 0.
     */
    override fun show() {
        super.show()
        val bean = UserUtil.getInstance().bean
        if (bean == null) {
            binding.balance.text = "0"
        } else {
            binding.balance.text = StringUtil.getDecimalString(bean.realMoney)
        }
    }

    open fun initPayType() {
        // Vitamin or any other code checks no radio, so payType keeps the builder's bean.
        when (payType.type) {
            PayTypeBean.TypeAliPay -> binding.alipayRadio.isChecked = true
            PayTypeBean.TypeBalance -> binding.balanceRadio.isChecked = true
            PayTypeBean.TypeWeChat -> binding.wechatRadio.isChecked = true
            PayTypeBean.TypeOnDelivery -> binding.onDeliveryRadio.isChecked = true
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.close -> dismiss()
            R.id.balanceRadioLayout -> binding.balanceRadio.isChecked = true
            R.id.wechatRadioLayout -> binding.wechatRadio.isChecked = true
            R.id.alipayRadioLayout -> binding.alipayRadio.isChecked = true
            R.id.onDeliveryRadioLayout -> binding.onDeliveryRadio.isChecked = true
            R.id.submit -> {
                // The listener receives payType before dismiss. Without a listener, submit only
                // closes the dialog.
                builder.listener?.accept(payType)
                dismiss()
            }
        }
    }

}
