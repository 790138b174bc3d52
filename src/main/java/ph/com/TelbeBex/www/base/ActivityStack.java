/*
 * Tracks live activities through lifecycle callbacks registered on the Application. Activities are
 * kept in order of creation or latest resume, so the last entry is the top page. A started counter
 * gives foreground state: each start increments it and each stop decrements it. The first start
 * after zero runs the clipboard invite check through NavigatorUtil.appShow when privacy consent is
 * recorded. A static volatile flag marks a router opening and is cleared on any resume.
 */
package ph.com.TelbeBex.www.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import ph.com.TelbeBex.www.business.global.GlobalUtil;
import ph.com.TelbeBex.www.business.guide.GuideActivity;
import ph.com.TelbeBex.www.business.login.LoginActivity;
import ph.com.TelbeBex.www.business.splash.SplashActivity;
import ph.com.TelbeBex.www.utils.common.NavigatorUtil;

/**
 * Activity栈：记录打开的页面、栈顶页面和应用是否在前台
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * Holder-class idiom: the JVM builds the instance once, when Inner is first loaded, under its
     * class-initialisation lock.
     */
    public static ActivityStack getInstance() {
        return Inner.innerStack;
    }

    private static class Inner {
        public static final ActivityStack innerStack = new ActivityStack();
    }

    /**
     * 应用不在前台时打开路由的标记，页面回到前台后清除
     */
    private static volatile boolean routerOpening = false;

    public static void routerOpening(boolean opening) {
        routerOpening = opening;
    }

    public static boolean routerIsOpening() {
        return routerOpening;
    }

    /**
     * Ordered with the most recently created or resumed activity last. Entries leave only on
     * destroy, so a finishing activity stays listed until onActivityDestroyed.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Number of activities between started and stopped; a value above zero means some page is
     * visible.
     */
    private int startedCount = 0;

    private ActivityStack() {
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * 应用是否在前台
     */
    public boolean isTop() {
        return startedCount > 0;
    }

    public boolean topIsLoginActivity() {
        return getTopActivity() instanceof LoginActivity;
    }

    /**
     * 同意隐私政策后，关闭栈顶以外在同意前打开的页面
     */
    public void afterAllowPrivacy() {
        Activity top = getTopActivity();
        // Iterates a copy because finishing leads to onActivityDestroyed removing entries from
        // activities.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != top) {
                activity.finish();
            }
        }
    }

    /**
     * 重建所有页面(切换语言后)
     */
    public void reCreateAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.recreate();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Removing first means an activity that is already present moves to the end instead of
        // appearing twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // 回到前台时读取剪贴板里的拼团邀请链接，启动页/引导页显示时由它们打开
        if (startedCount++ == 0 && GlobalUtil.isAllowPrivacy()) {
            NavigatorUtil.INSTANCE.appShow(activity, activity instanceof SplashActivity || activity instanceof GuideActivity);
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        activities.remove(activity);
        activities.add(activity);
        // Any resume means a page is in front again, which ends the router-opening state.
        routerOpening = false;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Paired with the increment in onActivityStarted; when it returns to 0, isTop reports the
        // app as not in front.
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }
}
