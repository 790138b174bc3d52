/*
 * Binds a phone number to an account, either through WeChat authorization or through an SMS code
 * sent to the chosen country code plus the typed number. Clicks start view-model requests, and the
 * observers registered in listenerObserver react to the results. A user result that has a token is
 * stored and posted as a login, which ends the screen. A successful code request starts a
 * countdown, and each tick updates the get-code button. The "extra_boolean" flag hides the WeChat
 * option and moves the phone layout up. The login buttons stay disabled while a request runs and
 * are enabled again on failure.
 */
package ph.com.TelbeBex.www.business.login.bind

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.auth.AuthUtil
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.login.TelCodeBean
import ph.com.TelbeBex.www.business.login.TelCodeDialog
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.databinding.ActivityLoginBindPhoneBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.CheckUtil
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.DisplayUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.UnReceiveCodeDialog

class BindPhoneActivity : BaseActivity<ActivityLoginBindPhoneBinding>() {

    /**
     * Seconds before a new code can be requested; shown on the button and passed to ticker.
     */
    private val leftSecond = 60

    private lateinit var launcher: ActivityResultLauncher<Intent>
    private val mViewModel: BindPhoneViewModel by viewModels()

    /**
     * Read from the "extra_boolean" extra; when true, the WeChat row is hidden and the bind tip
     * text changes.
     */
    private var userInfoBind = false
    private var telCodeDialog: TelCodeDialog? = null
    /**
     * Selected country code. It starts as phCode and is replaced by picks from the dialog. Its
     * telCode prefixes the number and its pattern validates it.
     */
    private lateinit var telCode: TelCodeBean

    override fun createViewBinding(inflater: LayoutInflater): ActivityLoginBindPhoneBinding {
        return ActivityLoginBindPhoneBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {

        // A non-null auth response is sent to authBind; null counts as a failure, which hides
        // loading and enables the buttons again.
        launcher = AuthUtil.authRegister(this) { responseBean ->
            if (null != responseBean) {
                mViewModel.authBind(responseBean)
            } else {
                loginFailed()
            }
        }

        userInfoBind = intent.getBooleanExtra("extra_boolean", false)

        if (userInfoBind) {
            binding.wechat.visibility = View.GONE

            val phoneLayout = binding.phoneLayout
            val layoutParams = phoneLayout.layoutParams as ConstraintLayout.LayoutParams
            // With the WeChat row gone, the phone layout gets a 92dp top margin instead.
            layoutParams.topMargin = DisplayUtil.dp2px(92F)
            phoneLayout.layoutParams = layoutParams
            binding.bindTips.setText(R.string.user_info_bind_phone)
        }

        setClick(binding.wechatLogin, binding.telCodeLayout, binding.getCode, binding.phoneCodeTis, binding.confirm)

        telCode = TelCodeBean.phCode(this)
        binding.telCode.text = telCode.telCode

        listenerObserver()
    }

    private fun listenerObserver() {
        mViewModel.userLiveData.observe(this, object : StateObserver<UserBean>() {
            override fun onDataChange(data: UserBean) {
                val token = data.token
                // An empty token is sent to onError, and so to loginFailed, rather than storing a
                // user without a token.
                if (TextUtils.isEmpty(token)) {
                    onError(CustomException.unKnowError())
                    return
                }

                // 把USER信息本地存储
                UserUtil.getInstance().login(data, token)

                hideLoading()

                GlobalUtil.getInstance().postLoginMsg(data)

                // 关闭页面
                finish()
            }

            override fun onError(e: CustomException) {
                loginFailed()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }
        })

        mViewModel.codeLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                // After a successful send the button is disabled, shows 60 seconds left, and
                // ticker starts from the same count; tickerLiveData then drives the text.
                binding.getCode.isEnabled = false
                binding.getCode.text = getString(R.string.login_code_left, leftSecond)
                mViewModel.ticker(leftSecond.toLong())
            }

            override fun onError(e: CustomException) {
                // The getCode click disabled the button before the request, so a failed send must
                // enable it again.
                binding.getCode.isEnabled = true
            }

            override fun onFinish() {
                // Ends the loading shown by the getCode click, whether the request succeeded or
                // failed.
                hideLoading()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

        })

        mViewModel.tickerLiveData.observe(this) { left ->
            if (left > 0) {
                binding.getCode.text = getString(R.string.login_code_left, left)
            } else {
                binding.getCode.isEnabled = true
                binding.getCode.setText(R.string.login_get_code)
            }
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.wechatLogin -> {
                showLoading()
                // Disables confirm and wechatLogin so a second request cannot start; loginFailed
                // enables them again.
                loginState(true)

                AuthUtil.getAuth(launcher, this, "wechat")
            }
            R.id.telCodeLayout -> {
                // 国家区号
                telCodeDialog = telCodeDialog ?: TelCodeDialog.Builder(this)
                    .setListener { bean ->
                        if (null != bean) {
                            telCode = bean
                            binding.telCode.text = telCode.telCode
                        }
                    }
                    .build()
                ContextUtil.safeShowDialog(telCodeDialog, this)
            }
            R.id.getCode -> {
                if (checkPhone()) {
                    showLoading()
                    binding.getCode.isEnabled = false
                    // The number sent is the code text followed directly by the trimmed input with
                    // no separator, e.g. "+63" and " 9171234567 " become "+639171234567".
                    mViewModel.getPhoneCode(telCode.telCode + getPhone())
                }
            }
            R.id.confirm -> {
                if (checkPhone() && checkCode()) {
                    showLoading()
                    loginState(true)

                    // Uses the same joined number as the getCode request, along with the typed
                    // code.
                    mViewModel.bindPhone(telCode.telCode + getPhone(), getCode())
                }
            }
            R.id.phoneCodeTis -> {
                ContextUtil.safeShowDialog(codeDialog, this)
            }
        }
    }

    private fun loginFailed() {
        hideLoading()
        loginState(false)
    }

    /**
     * true disables both login entry buttons; false enables them again.
     */
    private fun loginState(login: Boolean) {
        binding.confirm.isEnabled = !login
        binding.wechatLogin.isEnabled = !login
    }

    private fun getPhone(): String {
        // Only surrounding whitespace is removed; spaces inside the number stay.
        return binding.phoneNum.text?.trim().toString()
    }

    private fun getCode(): String {
        return binding.phoneCode.text?.trim().toString()
    }

    private fun checkPhone(): Boolean {
        val phone = getPhone()
        // Validity depends on the selected country's pattern, so changing the country changes
        // which numbers pass.
        if (CheckUtil.isPhoneNumber(phone, telCode.pattern)) {
            return true
        }

        toast(R.string.login_phone_input_error_tips)
        return false
    }

    private fun checkCode(): Boolean {
        // Only emptiness is checked here; any non-blank input counts as a code.
        if (!TextUtils.isEmpty(getCode())) {
            return true
        }

        toast(R.string.login_code_input_error_tips)
        return false
    }

    /**
     * Created on the first tap of phoneCodeTis and reused after that.
     */
    private val codeDialog by lazy { UnReceiveCodeDialog(BaseDialog.Builder(this)) }

}
