/*
 * Handles the result of claiming a coupon from an order list. It observes the view model's
 * received-coupon data on the hosting activity or fragment, reports success to the caller, shows a
 * coupon dialog when a valid coupon returns and hides the host's loading state when the request
 * finishes. init must run before any result arrives.
 */
package ph.com.TelbeBex.www.business.order

import android.content.Context

import androidx.core.util.Consumer
import androidx.lifecycle.LifecycleOwner

import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.coupon.dialog.CouponReductionDialog
import ph.com.TelbeBex.www.utils.ContextUtil

/**
 * Because the primary constructor is private, one of the two secondary constructors is always
 * used, so exactly one of activity and fragment is set; context and owner rely on this.
 */
class OrderCouponUtil private constructor(private val viewModel: OrderListViewModel) {

    private var couponDialog: CouponReductionDialog? = null

    //=======处理领取优惠券后续========
    private var activity: BaseActivity<*>? = null
    private var fragment: BaseFragment<*>? = null

    constructor(viewModel: OrderListViewModel, activity: BaseActivity<*>) : this(viewModel) {
        this.activity = activity
    }

    constructor(viewModel: OrderListViewModel, fragment: BaseFragment<*>) : this(viewModel) {
        this.fragment = fragment
    }

    private var successListener: Consumer<Boolean>? = null

    /**
     * Each call adds another observer, so calling it more than once reports each result more than
     * once.
     */
    fun init(listener: Consumer<Boolean>) {
        successListener = listener
        viewModel.receivedLiveData.observe(owner, object : StateObserver<CouponBean>() {
            override fun onBaseDataChange(bean: BaseBean<CouponBean>) {
                super.onBaseDataChange(bean)
                successListener?.accept(true)
                // Only an id above 0 counts as a received coupon; the listener has already been
                // told true before this check.
                if (bean.data != null && bean.data!!.id > 0) {
                    showCouponDialog(bean.data!!)
                }
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }

    private fun showCouponDialog(coupon: CouponBean) {
        // One dialog is built on first use and then reused, with later coupons swapped in through
        // updateCoupon.
        if (couponDialog == null) {
            couponDialog = CouponReductionDialog.Builder(context)
                .setCouponBean(coupon)
                .build()
        } else {
            couponDialog!!.updateCoupon(coupon)
        }
        ContextUtil.safeShowDialog(couponDialog!!, context)
    }

    private val context: Context
        get() =
            if (activity != null) {
                activity!!
            } else {
                fragment!!.requireContext()
            }

    private val owner: LifecycleOwner
        get() {
            return activity ?: fragment!!
        }

    private fun hideLoading() {
        activity?.hideLoading() ?: fragment?.hideLoading()
    }
}
