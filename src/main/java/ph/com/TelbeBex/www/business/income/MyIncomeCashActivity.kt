/*
 * Runs the cash-out screen. It shows the amount passed in by MyIncomeActivity and submits a
 * cash-out request through MyIncomeViewModel. On success it posts an IncomeCashOut event, which
 * MyIncomeActivity observes to reload, and then closes itself.
 */
package ph.com.TelbeBex.www.business.income

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityMyIncomeCashBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.StringUtil

/**
 * 收益提现
 */
class MyIncomeCashActivity : BaseActivity<ActivityMyIncomeCashBinding>() {

    private val mViewModel: MyIncomeViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyIncomeCashBinding {
        return ActivityMyIncomeCashBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // A missing or non-Float extra yields 0, which keeps the button disabled below.
        val income = intent.getFloatExtra("extra_data", 0f)
        binding.income.text = getString(R.string.money_prefix, StringUtil.getDecimalString(income))
        // Only a positive amount enables cash-out. For example, 0 or -1.5 leaves the button off.
        binding.cashOut.isEnabled = income > 0
        setClick(binding.cashOut)
        mViewModel.cashLiveData.observe(this, object : StateObserver<Any>() {
            // Reacts to the response wrapper, so any successful response counts, whatever its
            // payload.
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                // 提现成功，通知刷新收益和用户信息
                LiveEventBus.get(UserEvent::class.java).post(UserEvent(UserEvent.IncomeCashOut))
                finish()
            }

            override fun onError(e: CustomException) {
                // Turns the button back on after a failure so the user can try again.
                binding.cashOut.isEnabled = true
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onFinish() {
                // Hides the loading shown in onViewClick, whatever the outcome.
                hideLoading()
            }
        })
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.cashOut -> {
                showLoading()
                // Disabled before the request is sent, so repeated taps cannot send a second
                // cash-out while one is pending.
                binding.cashOut.isEnabled = false
                mViewModel.incomeCashOut()
            }
        }
    }
}
