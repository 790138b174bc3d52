/*
 * Startup screen that waits two seconds and then either opens the main screen directly, when
 * privacy consent was already given, or shows PrivacyDialog and waits for the answer. Accepting
 * runs onAllPrivacy, which initialises the remaining parts, records consent and opens the guide or
 * the main screen. Refusing only finishes. goMain uses up any pending RouterUtil.startIntent once.
 * onResume is forwarded to the dialog, and every key press is consumed.
 */
package ph.com.TelbeBex.www.business.splash

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ph.com.TelbeBex.www.FreshContext
import ph.com.TelbeBex.www.base.ActivityStack
import ph.com.TelbeBex.www.base.business.BaseActivity
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.guide.GuideActivity
import ph.com.TelbeBex.www.business.router.RouterUtil
import ph.com.TelbeBex.www.databinding.ActivitySplashBinding
import ph.com.TelbeBex.www.jpush.JPushUtil
import ph.com.TelbeBex.www.utils.ContextUtil
import ph.com.TelbeBex.www.utils.common.NavigatorUtil
import ph.com.TelbeBex.www.utils.mmkv.ConfigDeviceUtil
import ph.com.TelbeBex.www.utils.user.UserUtil

open class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private var privacyDialog: PrivacyDialog?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // The push alias is set only when consent exists and a user is logged in, and this
            // happens before the delay.
            if (GlobalUtil.isAllowPrivacy() && UserUtil.getInstance().isLogin()) {
                JPushUtil.setAlias()
            }
            // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is
            // destroyed during the wait.
            delay(2000L)
            //已经同意过用户隐私政策
            if (GlobalUtil.isAllowPrivacy()){
                GlobalUtil.getInstance().loadAllInfo()
                goMain()
                // Finishing after starting the next screen keeps the splash screen out of the back
                // stack.
                finish()
                return@launch
            }
            //弹窗提示用户隐私
            privacyDialog = PrivacyDialog.Builder(this@SplashActivity)
                .setListener {
                    if (it){
                        onAllPrivacy()
                        // Both the accept and refuse branches finish the splash screen. Only
                        // accepting opens another screen first.
                        finish()
                    }else{
                        //不同意,直接finish应用
                        finish()
                    }
                }
                .build()
            ContextUtil.safeShowDialog(privacyDialog, this@SplashActivity)
        }
    }

    private fun onAllPrivacy() {
        //初始化其他组件
        FreshContext.getApplication()?.initOther()
        // Consent is recorded here, so the next launch takes the fast path through isAllowPrivacy.
        GlobalUtil.setIsAllowPrivacy()
        //处理重新授权后的逻辑
        ActivityStack.getInstance().afterAllowPrivacy()
        //判断是否应该显示引导页
        if (ConfigDeviceUtil.getGuideShow()){
            NavigatorUtil.openActivity(this,GuideActivity::class.java)

        }else{
            goMain()
        }
    }



    private fun goMain(){
        // The intent is read and then cleared, so it is used only once. When it is non-null, main
        // and callIntent start together, with callIntent on top and main beneath it.
        val callIntent = RouterUtil.startIntent
        RouterUtil.startIntent = null
        if(callIntent != null){
            startActivities(arrayOf(NavigatorUtil.buildMain(this),callIntent))
        }else{
            NavigatorUtil.openMain(this);
        }
    }

    override fun onResume() {
        super.onResume()
        privacyDialog?.onResume()
    }

    override fun createViewBinding(inflater: LayoutInflater): ActivitySplashBinding  =ActivitySplashBinding.inflate(inflater);

    override fun isFullScreen(): Boolean =true

    override fun fullFitsNotchScreen(): Boolean =true

    /**
     * Returning true for every key also consumes back, so the user cannot leave while waiting or
     * while the dialog is up.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =true


}
