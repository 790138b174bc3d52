/*
 * Lets the user set a payment password, or change it when the stored user already has one. A click
 * checks both fields, then the view model sends the password. The observer on its live data marks
 * the password as set in UserUtil and closes the screen on success, or re-enables the button on
 * error.
 */
package ph.com.TelbeBex.www.business.pay.pwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.databinding.ActivityMyPayPasswordBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 * 设置/修改支付密码页
 */
class PayPasswordActivity : BaseActivity<ActivityMyPayPasswordBinding>() {

    private val viewModel: PayPwdViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyPayPasswordBinding {
        return ActivityMyPayPasswordBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // When the user already has a payment password, the title, tip and button switch to the
        // modify texts; with no user bean they stay as laid out.
        UserUtil.getInstance().bean?.apply {
            if (onPayPwd) {
                setActionBarTitle(R.string.pay_pwd_modify_title)
                binding.tips.setText(R.string.pay_pwd_modify_tip)
                binding.confirm.setText(R.string.pay_pwd_modify_submit)
            }
        }
        setClick(binding.confirm)
        listenerObserver()
    }

    private fun listenerObserver() {
        viewModel.setLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                //通知支付密码已经设置
                UserUtil.getInstance().afterSetPayPwd()
                hideLoading()
                finish()
            }

            override fun onError(e: CustomException) {
                // The click handler disabled the button to block repeat submits, so an error must
                // turn it back on.
                binding.confirm.isEnabled = true
                hideLoading()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }
        })
    }

    override fun onViewClick(view: View) {
        if (view.id == binding.confirm.id) {
            // Both values are trimmed before the checks, so " 123456 " passes as six characters; a
            // null text becomes the string "null", which fails the length check.
            val pwd = binding.pwd.text?.trim().toString()
            if (pwd.isNullOrEmpty() || pwd.length != 6) {
                toast(R.string.pay_pwd_no_correct)
                return
            }

            val pwdRe = binding.pwdRe.text?.trim().toString()
            if (pwdRe.isNullOrEmpty() || pwd != pwdRe) {
                toast(R.string.pay_pwd_no_correct_two)
                return
            }

            showLoading()
            binding.confirm.isEnabled = false
            viewModel.setPwd(pwd)
        }
    }

}
