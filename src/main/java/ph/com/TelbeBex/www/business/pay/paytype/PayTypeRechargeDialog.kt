/*
 * Recharge pay sheet that keeps only the Alipay and WeChat rows, starts on Alipay, and lets the
 * caller overwrite the shown balance.
 */
package ph.com.TelbeBex.www.business.pay.paytype

import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 充值支付
 *
 */
class PayTypeRechargeDialog(builder: PayTypeOrderDialog.Builder) : PayTypeOrderDialog(builder) {

    override fun initData() {
        ViewUtil.hide(
            binding.onDeliveryRadioLayout,
            binding.onDeliveryLine,
            binding.onDeliveryRadio,
            binding.balanceRadioLayout,
            binding.balanceLine,
            binding.balanceRadio
        )
        super.initData()
    }

    fun updateBalance(money: Float) {
        // show() rewrites this text from the user on each display, so this value only stays if it
        // is set after show.
        binding.balance.text = StringUtil.getDecimalString(money)
    }

    override fun initPayType() {
        payType = PayTypeBean.alipay()
        super.initPayType()
    }

}
