/*
 * Lets the signed-in user change their nickname. onInit fills the field from UserUtil's stored
 * user and keeps that value as oldName. listenerObserver then watches the edit result and the
 * text: save is enabled only for non-empty text that differs from oldName. A save click calls
 * viewModel.editNick; success posts an EditUserInfo UserEvent and closes the screen, and an error
 * shows the message and re-enables save.
 */
package ph.com.TelbeBex.www.business.user

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.databinding.ActivityMyUserEditNickBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.user.UserUtil

/**
 *
 * 用户昵称编辑
 */
class UserEditNickActivity : BaseActivity<ActivityMyUserEditNickBinding>() {

    private val viewModel: UserViewModel by viewModels()
    /**
     * Stays null when no user bean is stored, so then any non-empty text enables save.
     */
    private var oldName: String? = null

    override fun createViewBinding(inflater: LayoutInflater): ActivityMyUserEditNickBinding {
        return ActivityMyUserEditNickBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        super.onInit(savedInstanceState)
        setClick(binding.save)
        val userBean = UserUtil.getInstance().bean
        userBean?.let {
            binding.nickname.setText(it.userNick)
            oldName = it.userNick
            // The text watcher is not attached yet, so setText above does not update the button
            // and it has to be disabled here.
            binding.save.isEnabled = false
        }
        listenerObserver()
    }

    private fun listenerObserver() {
        viewModel.editNickLiveData.observe(this, object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                hideLoading()
                LiveEventBus.get(UserEvent::class.java).post(UserEvent(UserEvent.EditUserInfo))
                finish()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            override fun onError(e: CustomException) {
                hideLoading()
                toast(e.displayMessage)
                binding.save.isEnabled = true
            }
        })

        binding.nickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    binding.save.isEnabled = false
                    return
                }
                // Compares the untrimmed text, so "Ann " against "Ann" enables save even though
                // the trimmed value sent equals the old name.
                binding.save.isEnabled = !TextUtils.equals(s,oldName)
            }
        })
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.save -> {
                // Whitespace-only input trims to empty and gets the hint toast instead of a
                // request.
                val name = binding.nickname.text?.trim().toString()
                if (TextUtils.isEmpty(name)) {
                    toast(R.string.user_edit_nick_hint)
                    return
                }
                showLoading()
                // Blocks repeat taps while the request is pending; onError turns it back on.
                binding.save.isEnabled = false
                viewModel.editNick(name)
            }
        }
    }

}
