/*
 * Runs the login screen, which offers phone-plus-code, WeChat, Facebook and anonymous sign-in.
 * Each click is checked first: the phone number, the code and the agreement checkbox must pass as
 * needed. The handler then shows loading, disables the login buttons and calls LoginViewModel or
 * the auth launcher. Results come back through userLiveData: success stores the user, broadcasts
 * the login and closes the screen, while any failure goes to loginFailed, which re-enables the
 * buttons. A code request flows the other way: codeLiveData starts a ticker, and tickerLiveData
 * counts the "get code" button down until it is usable again.
 */
package ph.com.TelbeBex.www.business.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.auth.AuthUtil
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.user.UserBean
import ph.com.TelbeBex.www.databinding.ActivityLoginBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.CheckUtil
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.DeviceUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import ph.com.TelbeBex.www.view.dialog.BaseDialog
import ph.com.TelbeBex.www.view.dialog.UnReceiveCodeDialog
import ph.com.TelbeBex.www.view.span.ClickableLinkMovementMethod
import ph.com.TelbeBex.www.view.span.PrivacySpan

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    private val mViewModel: LoginViewModel by viewModels()

    /**
     * Length of the code-request countdown in seconds; it is both the first value shown on the
     * button and the value passed to the view model ticker.
     */
    private val leftSecond = 60

    // Keep a reference to auth callback
    private lateinit var launcher: ActivityResultLauncher<Intent>

    override fun createViewBinding(inflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(inflater)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that setLoginListener reads the new intent's extras rather
        // than those of the first launch.
        this.intent = intent
        setLoginListener()
    }

    private fun setLoginListener() {
        // A missing extra defaults to false, so the global login listener is cleared unless the
        // caller explicitly passes true.
        val notListener = intent.getBooleanExtra("extra_boolean", false)
        if (!notListener) {
            GlobalUtil.getInstance().setLoginListener(null)
        }
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)

        // Use AuthUtil.authRegister to handle wechat/facebook callbacks
        launcher = AuthUtil.authRegister(this) { bean ->
            if (bean == null || TextUtils.isEmpty(bean.openId)) {
                // A missing bean or an empty openId counts as a failed third-party login, which
                // hides loading and re-enables the buttons disabled at click time.
                loginFailed()
            } else {
                mViewModel.authLogin(bean)
            }
        }

        setLoginListener()

        setClick(
            binding.telCodeLayout,
            binding.getCode,
            binding.phoneCodeTis,
            binding.login,
            binding.wechatLogin,
            binding.facebookLogin,
            binding.anonymousLogin
        )

        // The default dialing code is set here, before any click handler can read the lateinit
        // telCode.
        telCode = TelCodeBean.phCode(this)
        binding.telCode.text = telCode.telCode

        setAgreement()

        listenerObserver()
    }

    private fun listenerObserver() {
        mViewModel.userLiveData.observe(this, object : StateObserver<UserBean>() {
            override fun toastResultMsg(): Boolean = true

            override fun onDataChange(data: UserBean) {
                // A response without a token is routed to onError, so the user is never stored and
                // the buttons are re-enabled through loginFailed.
                if (TextUtils.isEmpty(data.token)) {
                    onError(CustomException.unKnowError())
                    return
                }
                // Use UserUtil to login user
                UserUtil.getInstance().login(data, data.token)
                hideLoading()
                // Posted after UserUtil.login, so anything listening for the login message finds
                // the user already stored; finish then leaves the screen.
                GlobalUtil.getInstance().postLoginMsg(data)
                finish()
            }

            override fun onError(e: CustomException) {
                loginFailed()
            }
        })

        mViewModel.codeLiveData.observe(this, object : StateObserver<Any>() {
            override fun toastResultMsg(): Boolean = true

            override fun onBaseDataChange(bean: BaseBean<Any>) {
                // The button stays disabled and shows 60 seconds; from here the ticker's values
                // drive the tickerLiveData observer.
                binding.getCode.isEnabled = false
                binding.getCode.text = getString(R.string.login_code_left, leftSecond)
                mViewModel.ticker(leftSecond.toLong())
            }

            override fun onError(e: CustomException) {
                // The button was disabled when tapped, so a failed request must re-enable it to
                // allow a retry.
                binding.getCode.isEnabled = true
            }

            override fun onFinish() {
                hideLoading()
            }
        })

        mViewModel.tickerLiveData.observe(this) { t ->
            if (t > 0) {
                // Each positive tick shows the remaining seconds; at zero or below, the button is
                // re-enabled and shows its original label.
                binding.getCode.text = getString(R.string.login_code_left, t)
            } else {
                binding.getCode.isEnabled = true
                binding.getCode.setText(R.string.login_get_code)
            }
        }
    }

    private fun setAgreement() {
        val sb = SpannableStringBuilder(getString(R.string.login_agreement_prefix))
        val user = SpannableString(getString(R.string.login_agreement_user))
        // The span covers the whole segment, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended
        // afterwards, such as the "and" string, outside the span.
        user.setSpan(PrivacySpan(this, 21), 0, user.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(user)

        sb.append(getString(R.string.login_agreement_and))

        val privacy = SpannableString(getString(R.string.login_agreement_privacy))
        privacy.setSpan(PrivacySpan(this, 20), 0, privacy.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(privacy)

        binding.loginAgreement.text = sb
        // A color of 0 is fully transparent, so tapping a span leaves no highlight behind.
        binding.loginAgreement.highlightColor = 0
        // Without a movement method, the TextView would not pass taps on to the spans.
        binding.loginAgreement.movementMethod = ClickableLinkMovementMethod()
    }

    override fun onViewClick(view: View) {
        when(view.id) {
            R.id.telCodeLayout -> {
                // The dialog is built once and reused on later taps; a null selection leaves the
                // current dialing code unchanged.
                if (telCodeDialog == null) {
                    telCodeDialog = TelCodeDialog.Builder(this)
                        .setListener { item ->
                            if (item != null) {
                                telCode = item
                                binding.telCode.text = telCode.telCode
                            }
                        }.build()
                }
                ContextUtil.safeShowDialog(telCodeDialog, this)
            }

            R.id.getCode -> {
                if (checkPhone()) {
                    showLoading()
                    binding.getCode.isEnabled = false
                    // The full number is the dialing code followed by the trimmed input, with no
                    // separator; for example, "+63" and " 9171234567 " become "+639171234567".
                    mViewModel.getPhoneCode("${telCode.telCode}${getPhone()}")
                }
            }

            R.id.phoneCodeTis -> {
                ContextUtil.safeShowDialog(codeDialog, this)
            }

            R.id.login -> {
                // The && operators short-circuit, so only the first failing check shows its toast,
                // and the privacy animation plays only when both phone and code are valid.
                if (checkPhone() && checkCode() && checkPrivacy()) {
                    showLoading()
                    // Disables all four login buttons until loginFailed runs; on success the
                    // activity finishes instead.
                    setLoginState(true)
                    mViewModel.loginCode("${telCode.telCode}${getPhone()}", getCode())
                }
            }

            R.id.wechatLogin -> {
                if (checkPrivacy()) {
                    showLoading()
                    setLoginState(true)
                    AuthUtil.getAuth(launcher, this, "wechat")
                }
            }

            R.id.facebookLogin -> {
                if (checkPrivacy()) {
                    showLoading()
                    setLoginState(true)
                    AuthUtil.getAuth(launcher, this, "facebook")
                }
            }

            R.id.anonymousLogin -> {
                if (checkPrivacy()) {
                    showLoading()
                    setLoginState(true)
                    // The device key serves as the identity for anonymous login.
                    val deviceId = DeviceUtil.getDeviceKey()
                    mViewModel.loginAnonymous(deviceId)
                }
            }
        }
    }

    private fun loginFailed() {
        hideLoading()
        setLoginState(false)
    }

    /**
     * Passing true disables the buttons while a login is in flight; passing false restores them.
     */
    private fun setLoginState(start: Boolean) {
        binding.login.isEnabled = !start
        binding.wechatLogin.isEnabled = !start
        binding.facebookLogin.isEnabled = !start
        binding.anonymousLogin.isEnabled = !start
    }

    private fun getPhone(): String {
        // Trims surrounding whitespace, so padded input still passes validation and concatenates
        // cleanly.
        return binding.phoneNum.text?.trim().toString()
    }

    private fun getCode(): String {
        return binding.phoneCode.text?.trim().toString()
    }

    private fun checkPhone(): Boolean {
        // Validation uses the pattern of the currently selected dialing code, so changing the code
        // changes which numbers are accepted.
        if (CheckUtil.isPhoneNumber(getPhone(), telCode.pattern)) {
            return true
        }
        toast(R.string.login_phone_input_error_tips)
        return false
    }

    private fun checkCode(): Boolean {
        if (!TextUtils.isEmpty(getCode())) {
            return true
        }
        toast(R.string.login_code_input_error_tips)
        return false
    }

    private fun checkPrivacy(): Boolean {
        // When unchecked, the agreement view plays an animation and a toast is shown; the return
        // value is read after that, directly from the checkbox state.
        if (!binding.loginAgreement.isChecked) {
            val animation = AnimationUtils.loadAnimation(this, R.anim.login_privacy_anim)
            binding.loginAgreement.startAnimation(animation)
            toast(R.string.login_agreement_privacy_tip)
        }
        return binding.loginAgreement.isChecked
    }

    /**
     * Created on the first tap of phoneCodeTis and reused afterwards.
     */
    private val codeDialog: UnReceiveCodeDialog by lazy { UnReceiveCodeDialog(BaseDialog.Builder(this)) }

    private lateinit var telCode: TelCodeBean

    /**
     * Stays null until the first tap on telCodeLayout.
     */
    private var telCodeDialog: TelCodeDialog? = null

}
