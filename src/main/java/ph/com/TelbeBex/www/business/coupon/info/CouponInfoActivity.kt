/*
 * Shows one coupon's details on a fullscreen screen, with the coupon id taken from the launching
 * intent. onInit checks the id, then wires the two buttons and the observer on infoLiveData. Every
 * onResume shows loading and requests couponInfo(id); the observer passes the result to getData or
 * closes the screen with a toast. getData restyles the layout for goods coupons and stores the
 * bean, and the go button then uses that bean to pick where to navigate.
 */
package ph.com.TelbeBex.www.business.coupon.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.coupon.CouponBean
import ph.com.TelbeBex.www.business.coupon.CouponViewModel
import ph.com.TelbeBex.www.business.coupon.CouponsActivity
import ph.com.TelbeBex.www.databinding.ActivityCouponInfoBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.view.ViewUtil

class CouponInfoActivity :
    BaseActivity<ActivityCouponInfoBinding>() {

    private val viewModel by viewModels<CouponViewModel>()
    /**
     * Coupon id from "extra_id"; it is set once in onInit and reused by every request in onResume.
     */
    private var id: Long = 0
    /**
     * Last loaded coupon; it stays null until the first onDataChange, and the go button reads it.
     */
    private var bean: CouponBean? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityCouponInfoBinding {
        return ActivityCouponInfoBinding.inflate(inflater)
    }

    override fun statusBarOnlyFullscreen(): Boolean {
        return true
    }

    override fun onInit(savedInstanceState: Bundle?) {
        id = intent.getLongExtra("extra_id", 0)
        // A missing extra falls back to 0, so both a missing and a non-positive id close the
        // screen before any listeners are attached.
        if (id <= 0) {
            finish()
            return
        }
        setClick(binding.go, binding.close)
        listenerObserver()
    }

    private fun listenerObserver() {
        viewModel.infoLiveData.observe(this, object : StateObserver<CouponBean>() {
            override fun onDataChange(data: CouponBean) {
                getData(data)
            }

            // An empty result counts as an error, so the user sees a toast and the screen closes.
            override fun onDataEmpty() {
                onError(CustomException.unKnowError())
            }

            override fun onError(e: CustomException) {
                toast(e.displayMessage)
                finish()
            }

            override fun onFinish() {
                hideLoading()
            }
        })
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.go -> {
                // Copying the property to a local lets the null check smart-cast. If no data has
                // arrived yet, b is null and the user is sent to the coupons list.
                val b = bean
                if (b?.isGoods() == true) {
                    NavigatorUtil.openCouponGoods(this, b.couponId)
                } else {
                    NavigatorUtil.openActivity(this, CouponsActivity::class.java, Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                finish()
            }
            R.id.close -> finish()
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit animation for every way the screen closes: error, close,
        // or go.
        overridePendingTransition(0, 0)
    }

    private fun getData(data: CouponBean) {
        bean = data
        if (data.isGoods()) {
            binding.bg.setBackgroundResource(R.drawable.bg_coupon_goods)
            // The params are cast to ConstraintLayout.LayoutParams and assigned back so the view
            // lays out again. This cast requires the view's parent to be a ConstraintLayout.
            binding.bg.layoutParams = binding.bg.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).dimensionRatio = "283:277"
            }
            binding.title.setText(R.string.coupon_goods_use_title)
            binding.title.textSize = 15f
            binding.title.setTextColor(ContextCompat.getColor(this, R.color.color_eb0e00))
            binding.title.layoutParams = binding.title.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).verticalBias = 0.358f
            }
            binding.content.textSize = 20f
            binding.content.setTextColor(ContextCompat.getColor(this, R.color.color_ea130b))
            binding.content.layoutParams = binding.content.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).verticalBias = 0.52f
            }
            binding.goodsTip.visibility = View.VISIBLE
            binding.go.layoutParams = binding.go.layoutParams.apply {
                (this as ConstraintLayout.LayoutParams).verticalBias = 0.866f
            }
        }
        // The text is set for both coupon kinds. Non-goods coupons keep the layout's default
        // styling.
        binding.content.text = data.getInfoTitle(this)
        // The background and close button appear only after data has arrived.
        ViewUtil.show(binding.bg, binding.close)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from another screen reloads the coupon.
        showLoading()
        viewModel.couponInfo(id)
    }
}
