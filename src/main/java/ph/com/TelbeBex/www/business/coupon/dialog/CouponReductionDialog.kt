/*
 * A dialog that shows a reduction coupon's discount and spending threshold and offers a button
 * that opens the coupons screen. The coupon is held on the Builder, and the dialog reads it from
 * that same builder object. initData registers the click and fills the text. updateCoupon replaces
 * the builder's coupon and refills the same views, so a dialog already built can show a different
 * coupon.
 */
package ph.com.TelbeBex.www.business.coupon.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.coupon.CouponsActivity
import ph.com.TelbeBex.www.databinding.DialogCouponReductionBinding
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.BaseViewBindingDialog

class CouponReductionDialog(builder: Builder) :
    BaseViewBindingDialog<DialogCouponReductionBinding, CouponReductionDialog.Builder>(builder) {

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): DialogCouponReductionBinding {
        return DialogCouponReductionBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        setClick(binding.goCheck)
        setCoupon()
    }

    public fun updateCoupon(coupons: CouponBean) {
        builder.coupons = coupons
        setCoupon()
    }

    /**
     * With a null coupon both texts keep their layout values. freeMoney is shown through
     * money_suffix, and fullMoney through the threshold string.
     */
    private fun setCoupon() {
        builder.coupons?.let {
            binding.couponsMoney.text = builder.context.getString(
                R.string.money_suffix,
                StringUtil.getDecimalString(it.freeMoney)
            )
            binding.couponsFullMoney.text = builder.context.getString(
                R.string.coupon_get_reduction_coupon_full,
                StringUtil.getDecimalString(it.fullMoney)
            )
        }
    }

    /**
     * goCheck opens CouponsActivity and then dismisses the dialog. Clicks on any other id are
     * ignored.
     */
    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.goCheck -> {
                NavigatorUtil.openActivity(builder.context, CouponsActivity::class.java)
                dismiss()
            }
        }
    }

    /**
     * setCouponBean returns the builder so calls can be chained. build hands over this builder
     * itself, so the dialog and the builder share the same coupons field.
     */
    class Builder(context: Context) : BaseDialog.Builder(context) {
        var coupons: CouponBean? = null

        public fun setCouponBean(coupons: CouponBean?): CouponReductionDialog.Builder {
            this.coupons = coupons
            return this
        }

        fun build(): CouponReductionDialog {
            return CouponReductionDialog(this)
        }
    }

}
