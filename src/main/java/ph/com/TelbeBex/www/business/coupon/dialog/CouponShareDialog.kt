/*
 * A dialog that shows a coupon's free money amount and closes when gotIt is pressed. The coupon
 * comes from the Builder and is rendered only once, in initData. There is no update method, so
 * setting a different coupon on the builder afterwards does not change the text already shown.
 */
package ph.com.TelbeBex.www.business.coupon.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.databinding.DialogCouponShareBinding
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

public class CouponShareDialog(builder: Builder) :
    BaseViewBindingDialog<DialogCouponShareBinding, CouponShareDialog.Builder>(builder) {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogCouponShareBinding {
        return DialogCouponShareBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        setClick(binding.gotIt)
        // With a null coupon the amount text keeps its layout value.
        builder.coupons?.let {
            binding.couponsMoney.text = builder.context.getString(
                R.string.money_suffix,
                StringUtil.getDecimalString(it.freeMoney)
            )
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.gotIt -> {
                dismiss()
            }
        }
    }

    /**
     * setCouponBean returns the builder so calls can be chained. build passes this builder to the
     * dialog.
     */
    class Builder(context: Context) : BaseDialog.Builder(context) {
        var coupons: CouponBean? = null

        public fun setCouponBean(coupons: CouponBean?): Builder {
            this.coupons = coupons
            return this
        }

        fun build(): CouponShareDialog {
            return CouponShareDialog(this)
        }
    }

}
