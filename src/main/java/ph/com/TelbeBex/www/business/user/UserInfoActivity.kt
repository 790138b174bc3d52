/*
 * Shows the signed-in user's profile (avatar, nickname, phone, id) from the cached user in
 * UserUtil, and sends each row tap to its editing screen or action. An avatar change goes from the
 * choose-image dialog through PictureSelectUtil to afterSelect, which uploads the image through
 * UserViewModel. A successful upload posts "EditUserInfo" on LiveEventBus, and an "UpdateUserInfo"
 * event makes the screen read the cached user again. Logout disables its button and calls the view
 * model; on success or an expired token it posts "LogoutEvent" and closes. selectUtil must be
 * created in onInit before any click, save, restore or onDestroy reaches it.
 */
package ph.com.TelbeBex.www.business.user

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.GlideApp
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.base.model.BaseBean
import ph.com.TelbeBex.www.base.request.StateObserver
import ph.com.TelbeBex.www.business.address.AddressManagerActivity
import ph.com.TelbeBex.www.business.user.deregister.DeregisterActivity
import ph.com.TelbeBex.www.business.user.modify.ModifyPhoneActivity
import ph.com.TelbeBex.www.databinding.ActivityMyUserInfoBinding
import ph.com.TelbeBex.www.network.CustomException
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.CopyUtil
import ph.com.TelbeBex.www.utils.GlideUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.image.PictureSelectUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

class UserInfoActivity : BaseActivity<ActivityMyUserInfoBinding>() {

    private val mViewModel: UserViewModel by viewModels()

    /**
     * Assigned in onInit; onSaveInstanceState, onRestoreInstanceState and onDestroy all use it, so
     * they rely on onInit having run first.
     */
    private lateinit var selectUtil: PictureSelectUtil
    /**
     * Built on the first avatar tap and reused on later taps.
     */
    private var chooseImage: DialogChooseImage? = null


    override fun createViewBinding(inflater: LayoutInflater): ActivityMyUserInfoBinding {
        return ActivityMyUserInfoBinding.inflate(inflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        // The lambda receives the Uri of the picked or captured image and passes it to afterSelect
        // for upload.
        selectUtil = PictureSelectUtil(true, this){afterSelect(it) }
        selectUtil.failedMsg = R.string.user_info_edit_avatar_failed
        setClick(
            binding.avatar,
            binding.nicknameTitle,
            binding.account,
            binding.accountModify,
            binding.userid,
            binding.useridCopy,
            binding.addressTitle,
            binding.payPasswordTitle,
            binding.deregisterTitle,
            binding.logout
        )

        listenObserver()

        initData()
    }

    /**
     * Fills the views from the cached user and runs again on each "UpdateUserInfo" event. With no
     * cached user, or an empty phone, the account text is cleared and the button reads as bind
     * instead of modify.
     */
    private fun initData() {
        val userBean = UserUtil.getInstance().bean
        var account: String? = null
        if (userBean != null) {
            GlideUtil.loadAvatar(
                GlideApp.with(binding.avatar),
                userBean.userAvatar,
                binding.avatar
            )
            binding.nickname.text = userBean.userNick
            account = userBean.userPhone
            // The id is rendered as text here, and the copy action later reads it back from this
            // view.
            binding.userid.text = userBean.id.toString()
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing user and a user without a phone
        // both take the bind branch.
        if (TextUtils.isEmpty(account)) {
            binding.account.text = ""
            binding.accountModify.setText(R.string.user_info_phone_bind)
        } else {
            binding.account.text = account
            binding.accountModify.setText(R.string.string_modify)
        }
    }

    private fun listenObserver() {
        // The observer is tied to this activity's lifecycle.
        LiveEventBus.get(UserEvent::class.java)
            .observe(this, {
                // Only the "UpdateUserInfo" tag is handled; other UserEvent tags are ignored here.
                when (it.tag) {
                    "UpdateUserInfo"-> {
                        initData()
                    }
                }
            })

        mViewModel.editAvatarLiveData.observe(this,object : StateObserver<Any>() {
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                // Posts "EditUserInfo" instead of calling initData, so the views change only when
                // an "UpdateUserInfo" event comes back.
                LiveEventBus.get(UserEvent::class.java).post(UserEvent("EditUserInfo"))
            }

            override fun onFinish() {
                // Runs after success or failure and closes the loading dialog shown in
                // afterSelect.
                hideLoading()
            }

            override fun toastResultMsg(): Boolean {
                return true
            }
        })

        mViewModel.logoutLiveData.observe(this,object : StateObserver<Any>(){
            override fun onBaseDataChange(bean: BaseBean<Any>) {
                hideLoading()
                LiveEventBus.get(UserEvent::class.java).post(UserEvent("LogoutEvent"))
                finish()
            }

            // An expired token is handled like a successful logout: the same event is posted and
            // the screen closes.
            override fun onTokenInvalid() {
                onBaseDataChange(BaseBean.buildSuccess())
            }

            override fun toastResultMsg(): Boolean {
                return true
            }

            // Returns false so the token-invalid case is left to onTokenInvalid above.
            override fun tokenInvalidSendEvent(): Boolean {
                return false
            }

            override fun onError(e: CustomException) {
                hideLoading()
                // Re-enables the button disabled at click time so the user can try again.
                binding.logout.isEnabled = true
            }

        })
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.avatar -> {
                showChooseImage()
            }
            R.id.nicknameTitle -> {
                NavigatorUtil.openActivity(
                    this,
                    UserEditNickActivity::class.java
                )
            }
            R.id.payPasswordTitle -> {
                NavigatorUtil.openPayPwd(this)
            }
            R.id.account, R.id.accountModify -> {
                val userBean = UserUtil.getInstance().bean
                if (TextUtils.isEmpty(userBean?.userPhone)) {
                    NavigatorUtil.openActivity(this,
                        ModifyPhoneActivity::class.java)
                } else {
                    NavigatorUtil.openActivity(this, ModifyPhoneActivity::class.java)
                }
            }
            R.id.userid, R.id.useridCopy -> {
                // Copies the displayed text, trimmed, so the value is whatever initData last
                // wrote.
                val id: String = binding.userid.text.trim().toString()
                CopyUtil.copyToClip(this, id)
            }
            R.id.deregisterTitle -> {
                NavigatorUtil.openActivity(this, DeregisterActivity::class.java)
            }
            R.id.logout -> {
                showLoading()
                // Stays disabled until a result arrives, which blocks repeated requests; only
                // onError re-enables it, because success finishes the activity.
                binding.logout.isEnabled = false
                mViewModel.logout()
            }
            R.id.addressTitle -> {
                NavigatorUtil.openActivity(
                    this,
                    AddressManagerActivity::class.java
                )
            }

        }
    }

    private fun showChooseImage() {
        if (chooseImage == null) {
            chooseImage = DialogChooseImage.Builder(this)
                .setListener_2 { using ->
                    if (using) {
                        selectUtil.startTakePhoto();
                    } else {
                        selectUtil.startChooseLocal();
                    }
                }
                .build();
        }
        ContextUtil.safeShowDialog(chooseImage,this);
    }

    /**
     * PictureSelectUtil calls this with the chosen image. The work runs in lifecycleScope, so it
     * is cancelled if the activity is destroyed during the delay.
     */
    private fun afterSelect(uri: Uri) {
        // Wait briefly before showing the loading dialog and uploading the avatar
        lifecycleScope.launch {
            delay(100)
            showLoading()
            mViewModel.updateAvatar(contentResolver,uri)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets PictureSelectUtil keep its own state when the activity is recreated.
        selectUtil.onSaveInstanceState(outState);
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        selectUtil.onRestoreInstanceState(savedInstanceState);
    }

    override fun onDestroy() {
        // Releases the picker before super.onDestroy.
        selectUtil.destroy()
        super.onDestroy()
    }

}
