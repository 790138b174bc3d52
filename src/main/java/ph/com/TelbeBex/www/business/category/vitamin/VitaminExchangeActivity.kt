/*
 * Lets the user turn their vitamin balance into coins at a rate taken from app config. Each edit
 * of the amount field is checked against the cached balance in vitaminNum, and the coin preview is
 * recomputed with vitaminRate. Tapping exchangeNow sends the amount through VitaminViewModel, and
 * the result is observed on exchangeLiveData. On success the balance is reduced, a user-info event
 * is posted and the screen closes. On error the button is enabled again. Both fields are refreshed
 * by user events and app-info updates.
 */
package ph.com.TelbeBex.www.business.category.vitamin

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityCategoryVitaminExchangeBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.MathUtil
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class VitaminExchangeActivity : BaseActivity<ActivityCategoryVitaminExchangeBinding>() {

    /**
     * Coins per vitamin, set by setRate, and multiplied into the preview shown in coinNum.
     */
    private var vitaminRate = 1f
    /**
     * Cached balance used as the upper limit for input; it is truncated to whole units by
     * setUserVitamin.
     */
    private var vitaminNum: Long = -1L

    private val viewModel: VitaminViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater): ActivityCategoryVitaminExchangeBinding {
        return ActivityCategoryVitaminExchangeBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        setClick(binding.exchangeNow)

        setRate()
        setUserVitamin()
        initListener()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.exchangeNow -> {
                if (NavigatorUtil.checkLogin(this)) {
                    // Blank or missing text parses as 0f, so it is rejected just below without
                    // sending any request.
                    val vitaminNum = binding.vitaminNum.text?.toString()?.trim()?.let { MathUtil.parseFloat(it) } ?: 0f
                    if (vitaminNum <= 0f) {
                        toast(R.string.category_vitamin_exchange_num_hint)
                        return
                    }

                    showLoading()
                    // The button stays disabled while the request runs; only onError enables it
                    // again, because success finishes the screen.
                    binding.exchangeNow.isEnabled = false
                    viewModel.vitaminExchange(vitaminNum)
                }
            }
        }
    }

    private fun initListener() {
        binding.vitaminNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                var enabled = true
                // An empty field clears the preview and disables the button.
                if (s == null || s.isEmpty()) {
                    binding.coinNum.text = ""
                    enabled = false
                } else {
                    val vitainNum = MathUtil.parseFloat(s.toString())
                    // For example, with a balance of 10, typing 15 replaces the text with "10".
                    // The early return skips enabling the button, and the re-entered pass does
                    // that instead.
                    if (vitainNum > this@VitaminExchangeActivity.vitaminNum) {
                        // Clamp the input to the available amount; setText re-enters this watcher
                        val longs = "${this@VitaminExchangeActivity.vitaminNum}"
                        binding.vitaminNum.setText(longs)
                        try {
                            binding.vitaminNum.setSelection(longs.length)
                        } catch (e: Exception) {
                            CrashReport.postCatchedException(e)
                        }
                        return
                    } else {
                        // For example, at rate 2 an input of 3 shows the decimal string of 6.
                        binding.coinNum.text = StringUtil.getDecimalString(vitainNum * vitaminRate)
                    }
                }

                binding.exchangeNow.isEnabled = enabled
            }
        })

        viewModel.exchangeLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(baseBean: BaseBean<Any>) {
                hideLoading()
                binding.vitaminNum.setText("")

                val data = baseBean.data
                // VitaminRepo replaces data with the requested amount as a Float, so this
                // subtracts what was submitted.
                if (data is Float) {
                    this@VitaminExchangeActivity.vitaminNum -= data.toLong()
                    binding.vitamin.text = "${this@VitaminExchangeActivity.vitaminNum}"
                }
                // Asks other observers of UserEvent to refresh user info after the balance
                // changes.
                LiveEventBus.get(UserEvent::class.java).post(UserEvent("EditUserInfo"))

                finish()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onError(e: CustomException) {
                hideLoading()
                binding.exchangeNow.isEnabled = true

                super.onError(e)
            }
        })

        LiveEventBus.get(UserEvent::class.java).observe(this) {
            when(it.tag) {
                "LoginEvent", "UpdateUserInfo" -> {
                    setUserVitamin()
                }

                "LogoutEvent" -> {
                    this@VitaminExchangeActivity.vitaminNum = 0
                    binding.vitamin.text = "0"
                }
            }
        }

        // Recomputes the rate whenever app info is republished, in case the config has changed.
        GlobalUtil.getInstance().appInfoLiveData.observe(this) {
            setRate()
        }
    }

    private fun setRate() {
        var rate = GlobalUtil.getInstance().appInfoBean?.configMap?.get("vitamin_to_fruit_coin")
        // A missing config map, a missing key or an empty value all fall back to a rate of "2".
        if (TextUtils.isEmpty(rate)) {
            rate = "2"
        }
        vitaminRate = MathUtil.parseFloat(rate)

        // The tip shows the raw config string, not the parsed float.
        binding.tips.text = getString(R.string.category_vitamin_exchange_tips, rate)
    }

    private fun setUserVitamin() {
        val bean = UserUtil.getInstance().bean
        // Without a cached user, vitaminNum and the label keep their previous values.
        if (bean != null) {
            vitaminNum = bean.vitamin.toLong()
            binding.vitamin.text = StringUtil.getDecimalString(bean.vitamin)
        }
    }
}
