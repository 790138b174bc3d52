/*
 * Sets up process-wide state when the app starts and keeps a static reference to itself for
 * app-wide context access. onCreate stores the instance first, registers the activity tracker,
 * prepares global settings and the saved language, and starts the push and Facebook SDKs only when
 * privacy consent is already recorded.
 */
package ph.com.TelbeBex.www;

import android.app.Application;
import android.content.Context;

import ph.com.TelbeBex.www.base.ActivityStack;
import ph.com.TelbeBex.www.business.global.GlobalUtil;
import cn.jpush.android.api.JPushInterface;
import com.facebook.FacebookSdk;
import ph.com.TelbeBex.www.utils.language.LanguageUtil;

/**
 * 应用入口
 */
public class FreshContext extends Application {

    /**
     * Set in onCreate; before that runs, getContext and getApplication return null.
     */
    private static FreshContext application;

    public static Context getContext() {
        return application;
    }

    public static FreshContext getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before every other step so code run during the rest of onCreate can already use
        // getContext.
        application = this;
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        //全局信息(初始化MMKV)，再按保存的语言设置资源
        GlobalUtil.Companion.getInstance();
        LanguageUtil.getInstance().init();
        GlobalUtil.onInit();
        // Without recorded consent the SDKs stay uninitialised here, and initOther has to be
        // called separately later.
        if (GlobalUtil.isAllowPrivacy()) {
            initOther();
        }
    }

    /**
     * 同意隐私政策后才能初始化的组件
     */
    public void initOther() {
        JPushInterface.init(this);
        FacebookSdk.sdkInitialize(this);
    }
}
