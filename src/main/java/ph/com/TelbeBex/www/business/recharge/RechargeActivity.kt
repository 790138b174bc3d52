/*
 * Shows the user's balance and a list of recharge options, lets the user pick an option and a
 * payment method, and starts payment for it. The list flows from RechargeViewModel through
 * rechargeLiveData into RechargeAdapter. Tapping rechargeNow sends the selected option's id and a
 * pay type to the view model, and its submitLiveData result goes to PayUtil.startPay with the
 * launcher registered in onInit. A "PaySuccess" payment result reloads the list, and the balance
 * text is refreshed from UserUtil at start and on login or user-info events.
 */
package ph.com.TelbeBex.www.business.recharge

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.order.OrderSubmitBean
import ph.com.TelbeBex.www.business.pay.PayUtil
import ph.com.TelbeBex.www.business.recharge.record.RechargeRecordActivity
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityRechargeBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.recycler.CommonItemDecoration
import ph.com.TelbeBex.www.utils.user.UserUtil

class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {
    private val rechargeAdapter by lazy { RechargeAdapter() }
    private val mViewModel: RechargeViewModel by viewModels()

    /**
     * Assigned in onInit and read when submitLiveData delivers an order, so onInit must run before
     * any submission result arrives.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun createViewBinding(inflater: LayoutInflater): ActivityRechargeBinding =
        ActivityRechargeBinding.inflate(inflater)

    override fun onInit(savedInstanceState: Bundle?) {
        // Any result other than "PaySuccess" only hides the loading indicator shown when recharge
        // was tapped. Success reloads the list, which shows loading again and hides it in
        // rechargeLiveData's onFinish.
        launcher = PayUtil.payRegister(this) {
            if (it == "PaySuccess") {
                reloadData()
            } else {
                hideLoading()
            }
        }

        setClick(
            binding.rechargeRecord,
            binding.alipayRadioLayout,
            binding.wechatRadioLayout,
            binding.rechargeNow
        )

        listenerObserver()

        // Skipped when no user bean is held. The LiveEventBus observer sets the same text later,
        // on login or user info updates.
        UserUtil.instance.bean?.apply {
            binding.balance.text = getString(
                R.string.money_suffix, StringUtil.getDecimalString(realMoney)
            )
        }

        binding.rechargeRecyclerView.addItemDecoration(
            CommonItemDecoration.Builder()
                .setDecoration(DisplayUtil.dp2px(8f))
                .build()
        )
        binding.rechargeRecyclerView.adapter = rechargeAdapter
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.alipayRadioLayout -> binding.alipayRadio.isChecked = true
            R.id.wechatRadioLayout -> binding.wechatRadio.isChecked = true
            R.id.rechargeNow -> {
                showLoading()
                // 10 when the alipay radio is checked. Any other state of payGroup, including
                // wechat checked, gives 20.
                val payType =
                    if (binding.payGroup.checkedRadioButtonId == R.id.alipayRadio) 10 else 20
                // No request is sent when the adapter has no selected item or its id is null.
                rechargeAdapter.getSelected()?.id?.let {
                    mViewModel.rechargeNow(it, payType)
                }
            }

            R.id.rechargeRecord -> NavigatorUtil.openActivity(
                this,
                RechargeRecordActivity::class.java
            )
        }
    }

    override fun rightClick() {
        NavigatorUtil.openPayPwd(this)
    }

    private fun listenerObserver() {
        LiveEventBus.get(UserEvent::class.java).observe(this) {
            if (it.tag == "LoginEvent" || it.tag == "UpdateUserInfo") {
                UserUtil.instance.bean?.apply {
                    binding.balance.text = getString(
                        R.string.money_suffix, StringUtil.getDecimalString(realMoney)
                    )
                }
            }
        }

        // Loading is hidden after every list response. An empty list shows the empty view but
        // still marks the load as succeeded.
        mViewModel.rechargeLiveData.observe(this, object : StateObserver<List<RechargeBean>>() {
            override fun onDataChange(data: List<RechargeBean>) {
                setData(data)
                loadState().loadSuccess()
            }

            override fun onError(e: CustomException) {
                showError(e)
                loadState().loadFailed()
            }

            override fun onDataEmpty() {
                showEmpty()
                loadState().loadSuccess()
            }

            override fun onFinish() {
                hideLoading()
            }
        })

        // On success the loading indicator stays up while payment runs, and the launcher callback
        // hides it afterwards.
        mViewModel.submitLiveData.observe(this, object : StateObserver<OrderSubmitBean>() {
            override fun onDataChange(data: OrderSubmitBean) {
                PayUtil.startPay(launcher, this@RechargeActivity, data)
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
            }
        })
    }

    private fun setData(data: List<RechargeBean>) {
        rechargeAdapter.setData(lifecycle, data)
        // Both payment methods show the same fee rate text. The text is blank when the app info or
        // its fee rate is absent.
        val string = GlobalUtil.instance.appInfoBean?.defState?.feeRate?.let {
            getString(R.string.pay_rate, StringUtil.getDecimalString(it))
        } ?: ""
        binding.alipayRate.text = string
        binding.wechatRate.text = string
        // Reveals the scroll content once list data is set. The error and empty paths leave its
        // visibility as it was.
        binding.scrollView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume only when loadState().canLoad() is true.
        if (loadState().canLoad()) {
            reloadData()
        }
    }

    override fun reloadData() {
        super.reloadData()
        showLoading()
        // The response arrives through rechargeLiveData, which is observed in listenerObserver.
        mViewModel.getDate()
    }
}
