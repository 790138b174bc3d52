/*
 * Screen where the signed-in user replaces their phone number: it shows the current number, lets
 * them pick a dialing prefix, request a verification code and submit the new number with that
 * code. Clicks go through onViewClick, which checks the input against the selected prefix's
 * pattern before calling ModifyPhoneViewModel. Results come back through three LiveData observers
 * registered in onInit. A sent code starts a countdown that keeps the code button disabled until
 * the ticker reaches zero. A successful change updates the cached user, posts an EditUserInfo
 * UserEvent and closes the screen.
 */
package ph.com.TelbeBex.www.business.user.modify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.login.TelCodeBean
import ph.com.TelbeBex.www.business.login.TelCodeDialog
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityMyUserModifyPhoneBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.CheckUtil
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * 用户修改手机号码
 */
class ModifyPhoneActivity : BaseActivity<ActivityMyUserModifyPhoneBinding>() {
    /**
     * Holds the selected prefix. onInit sets it before any click can happen, and its pattern
     * drives checkPhone.
     */
    private lateinit var telCode: TelCodeBean
    /**
     * Built on the first prefix click and reused afterwards, so its listener is attached only
     * once.
     */
    private var telCodeDialog: TelCodeDialog? = null
    private val mViewModel: ModifyPhoneViewModel by viewModels()
    /**
     * Countdown length in seconds. It is shown at once and passed to ticker after a code is sent.
     */
    private val leftSecond = 60

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyUserModifyPhoneBinding {
        return ActivityMyUserModifyPhoneBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setClick(binding.telCodeLayout, binding.getCode, binding.modify)
        //显示旧的手机号码
        UserUtil.getInstance().bean?.run {
            binding.oldPhone.text =
                getString(R.string.user_modify_old_phone, userPhone ?: "")
        }
        //默认选中菲律宾区号
        telCode = TelCodeBean.phCode(this)
        binding.telCode.text = telCode.telCode
        listenerObserver()
    }

    private fun listenerObserver() {
        mViewModel.modifyLiveData.observe(this, object : StateObserver<String>() {
            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onDataChange(data: String) {
                //刷新用户信息
                val userBean = UserUtil.getInstance().bean
                // Stores only the local number, without the prefix that was sent with the request.
                userBean?.userPhone = getPhone()
                // Screens listening for UserEvent receive the updated bean before this screen
                // hides its loading view and finishes.
                LiveEventBus.get(UserEvent::class.java)
                    .post(UserEvent("EditUserInfo", userBean))
                hideLoading()
                finish()
            }

            override fun onError(e: CustomException) {
                // Hides loading and re-enables the modify button so the user can retry.
                modifyFailed()
            }
        })

        mViewModel.codeLiveData.observe(this, object : StateObserver<Any>() {
            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onBaseDataChange(bean: BaseBean<Any>) {
                //禁止点击发起请求 然后开启定时器 点击时间 60s
                binding.getCode.isEnabled = false
                // Shows the full 60 seconds immediately, before the ticker emits its first value.
                binding.getCode.text = getString(R.string.login_code_left, leftSecond)
                mViewModel.ticker(leftSecond.toLong())
            }

            override fun onError(e: CustomException) {
                // Only the button is restored here. The loading view is hidden in onFinish.
                binding.getCode.isEnabled = true
            }

            override fun onFinish() {
                hideLoading()
            }
        })

        mViewModel.tickerLiveData.observe(this, {
            // Values above zero are the remaining seconds. Zero or below ends the countdown and
            // restores the original label.
            if (it > 0) {
                //刷新UI
                binding.getCode.text = getString(R.string.login_code_left, it)
            } else {
                //重新开启点击
                binding.getCode.isEnabled = true
                binding.getCode.setText(R.string.login_get_code)
            }
        })
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.telCodeLayout -> {
                //手机号码前缀选择
                if (telCodeDialog == null) {
                    telCodeDialog = TelCodeDialog.Builder(this)
                        .setListener {
                            // A null selection keeps the previous prefix and its validation
                            // pattern.
                            if (it != null) {
                                //刷新选中的手机前缀
                                telCode = it
                                binding.telCode.text = telCode.telCode
                            }
                        }
                        .build()
                }
                ContextUtil.safeShowDialog(telCodeDialog, this)
            }
            R.id.getCode -> {
                //检查手机号码的格式
                if (checkPhone()) {
                    showLoading()
                    // Disabled before the request so repeated taps cannot send several. It is
                    // enabled again by onError or when the countdown ends.
                    binding.getCode.isEnabled = false
                    //请求验证码
                    mViewModel.getPhoneCode(telCode.telCode + getPhone())
                }
            }
            R.id.modify -> {
                //修改手机号
                if (checkPhone() && checkCode()) {
                    // The number sent is the prefix string joined directly to the trimmed input,
                    // with no separator.
                    showLoading()
                    // Keeps modify disabled while the request runs. onError enables it again, and
                    // on success the screen finishes.
                    modifyState(true)
                    //进度条弹出，按钮不可点击
                    mViewModel.bindPhone(telCode.telCode + getPhone(), getCode())
                }
            }
        }
    }


    private fun modifyFailed() {
        hideLoading()
        modifyState(false)
    }

    /**
     * A value of true means a request is in flight, so the button is disabled.
     */
    private fun modifyState(login: Boolean) {
        binding.modify.isEnabled = !login
    }

    private fun getPhone(): String {
        // Trimmed text of the new-number field. It is used for validation, for both requests and
        // for the cached user.
        return binding.newPhone.text?.trim().toString()
    }

    private fun getCode(): String {
        return binding.phoneCode.text?.trim().toString()
    }

    private fun checkPhone(): Boolean {
        val phone = getPhone()
        // Validation uses the selected prefix's pattern, so switching prefix changes which inputs
        // pass.
        return if (CheckUtil.isPhoneNumber(phone, telCode.pattern)) {
            true
        } else {
            toast(R.string.login_phone_input_error_tips)
            false
        }
    }

    private fun checkCode(): Boolean {
        // Only emptiness is checked. Any non-empty code is submitted.
        return if (getCode().isNotEmpty()) {
            true
        } else {
            toast(R.string.login_code_input_error_tips)
            false
        }
    }
}
