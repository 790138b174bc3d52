/*
 * Shows a confirmation screen for deleting the current account, with a title built from the user's
 * masked phone number or, when the phone is empty, their nickname. Tapping the deregister button
 * shows loading, disables the button and asks DeregisterViewModel to call the server. The observed
 * result either posts a logout event, opens the main screen and closes this one, or hides loading
 * and re-enables the button on error.
 */
package ph.com.TelbeBex.www.business.user.deregister

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels

import com.jeremyliao.liveeventbus.LiveEventBus

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.user.UserEvent
import ph.com.TelbeBex.www.databinding.ActivityMyUserDeregisterBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class DeregisterActivity : BaseActivity<ActivityMyUserDeregisterBinding>() {

    private val mViewModel: DeregisterViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyUserDeregisterBinding {
        return ActivityMyUserDeregisterBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        binding.run {
            setClick(deregister)
        }

        // name stays null when UserUtil holds no user bean.
        val name: String? = UserUtil.getInstance().getBean()?.run {
            if (!TextUtils.isEmpty(userPhone)) replacePhone(userPhone!!) else userNick
        }
        binding.title.text = getString(R.string.user_deregister_title, name)

        listenerObserver()
    }

    // Masks the middle digits, keeping the first 3 and the last 4
    private fun replacePhone(phone: String): String {
        // For "09171234567" (11 characters) this gives "091****4567"; a phone of 7 or fewer
        // characters is returned as is.
        return if (phone.length > 7) {
            buildString {
                append(phone.substring(0, 3))
                repeat(phone.length - 7) { append("*") }
                append(phone.substring(phone.length - 4))
            }
        }else{
            phone
        }
    }

    private fun listenerObserver() {

        // Registered with this activity as lifecycle owner, so results arrive only while the
        // screen is active.
        mViewModel.deregisterLiveData.observe(this, object : StateObserver<Boolean>() {

            override fun toastResultMsg(): Boolean = true

            override fun onDataChange(data: Boolean) {
                hideLoading()
                // Broadcasts a logout UserEvent, then opens the main screen and finishes this
                // activity so back navigation doesn't return here.
                LiveEventBus.get(UserEvent::class.java).post(UserEvent("LogoutEvent"))
                NavigatorUtil.openMain(this@DeregisterActivity)
                finish()
            }

            // The button is enabled again so the user can retry.
            override fun onError(e: CustomException) {
                deregisterFailed()
            }

        })

    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.deregister -> {
                showLoading()
                // Disabling the button blocks repeated taps while the request is running.
                deregisterState(true)
                mViewModel.deregister()
            }
        }
    }

    private fun deregisterFailed() {
        hideLoading()
        deregisterState(false)
    }

    private fun deregisterState(login: Boolean) {
        // true means a request is running, so the button is disabled.
        binding.deregister.isEnabled = !login
    }


}
