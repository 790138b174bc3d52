/*
 * Checkout pay sheet that hides the on-delivery option and always starts on Alipay.
 */
package ph.com.TelbeBex.www.business.pay.paytype

import ph.com.TelbeBex.www.utils.view.ViewUtil

/**
 * 普通支付
 */
class PayTypeExpressDialog(builder: PayTypeOrderDialog.Builder) : PayTypeOrderDialog(builder) {

    override fun initData() {
        // The rows are hidden before super.initData, so the base setup runs with them already
        // gone.
        ViewUtil.hide(
            binding.onDeliveryRadioLayout,
            binding.onDeliveryLine,
            binding.onDeliveryRadio
        )
        super.initData()
    }

    /**
     * The base initData calls this after copying builder.bean, so the builder's type is
     * overridden.
     */
    override fun initPayType() {
        payType = PayTypeBean.alipay()
        super.initPayType()
    }

}
