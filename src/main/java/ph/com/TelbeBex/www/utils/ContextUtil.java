/*
 * Static helpers that find the Activity or LifecycleOwner behind a Context, check whether a page
 * is still alive, show or dismiss dialogs only when that check passes, and hide or show the soft
 * keyboard. The alive checks build on getActivity: isAlive(Context) unwraps to an Activity and
 * returns true when none exists, and the dialog helpers call it before touching the dialog. The
 * remaining methods get the launch intent and bring the app's task to the front.
 */
package ph.com.TelbeBex.www.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

public class ContextUtil {

    /**
     * 从Context中取出Activity(逐层解开ContextWrapper)
     *
     * @throws IllegalArgumentException 找不到Activity
     */
    public static Activity getActivity(Context context) {
        // Walks the base-context chain. Activity is itself a ContextWrapper, so it must be tested
        // inside the loop before unwrapping. A null or plain Context skips the loop and throws.
        Context ctx = context;
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        throw new IllegalArgumentException("context is not an activity: " + context);
    }

    /**
     * 从Context中取出LifecycleOwner
     *
     * @throws IllegalArgumentException 找不到LifecycleOwner
     */
    public static LifecycleOwner getLifecycleOwner(Context context) {
        Context ctx = context;
        while (ctx != null) {
            // The owner test comes before unwrapping, so a wrapper that is itself a LifecycleOwner
            // wins over any Activity beneath it.
            if (ctx instanceof LifecycleOwner) {
                return (LifecycleOwner) ctx;
            }
            if (ctx instanceof ContextWrapper) {
                ctx = ((ContextWrapper) ctx).getBaseContext();
            } else {
                break;
            }
        }
        throw new IllegalArgumentException("context is not a LifecycleOwner: " + context);
    }

    public static Lifecycle getLifecycle(Context context) {
        return getLifecycleOwner(context).getLifecycle();
    }

    /**
     * Activity未关闭、未销毁
     */
    public static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Fragment已添加且所在Activity存活
     */
    public static boolean isAlive(Fragment fragment) {
        // isRemoving rules out a fragment that is still added but on its way out.
        return fragment != null && fragment.isAdded() && !fragment.isRemoving()
                && isAlive(fragment.getActivity());
    }

    /**
     * Context所属的Activity存活;非Activity的Context视为存活
     */
    public static boolean isAlive(Context context) {
        if (context == null) return false;
        try {
            // Application or service contexts have no Activity, so getActivity throws and they
            // count as alive. Only an Activity that is finishing or destroyed makes this false.
            return isAlive(getActivity(context));
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

    /**
     * 页面存活时才显示弹窗
     */
    public static void safeShowDialog(Dialog dialog, Context context) {
        // Skipping an already showing dialog makes repeated calls do nothing. The catch logs a
        // show() that fails anyway, for instance on a window token that is no longer valid.
        if (dialog == null || dialog.isShowing() || !isAlive(context)) return;
        try {
            dialog.show();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 页面存活时才关闭弹窗
     */
    public static void safeDismissDialog(Dialog dialog, Context context) {
        // Mirrors safeShowDialog: a dialog that is not showing, or a dead page, is left alone.
        if (dialog == null || !dialog.isShowing() || !isAlive(context)) return;
        try {
            dialog.dismiss();
        } catch (Exception e) {
            LogUtil.e(e);
        }
    }

    /**
     * 隐藏Activity的软键盘
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token still identifies the window, so
            // the keyboard can be hidden.
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(activity, view);
    }

    /**
     * 隐藏弹窗中的软键盘
     */
    public static void hideKeyboard(Context context, Dialog dialog) {
        View view = dialog.getCurrentFocus();
        // A dialog with no focus and no window has no token to use, so the call does nothing.
        if (view == null && dialog.getWindow() != null) {
            view = dialog.getWindow().getDecorView();
        }
        if (view != null) {
            hideKeyboard(context, view);
        }
    }

    private static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hides the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    public static void showKeyboard(View view) {
        // Focus is requested first because the input method shows for the focused view.
        // SHOW_IMPLICIT asks for the keyboard without forcing it.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 应用的启动Intent
     */
    public static Intent getLaunch(Context context) {
        // Returns null when the package has no launcher activity; the callers below check for
        // that.
        return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    }

    /**
     * 启动应用(已在运行则回到前台)
     */
    public static void foregroundApp(Context context) {
        Intent intent = getLaunch(context);
        if (intent != null) {
            // NEW_TASK allows starting from a non-Activity context. With RESET_TASK_IF_NEEDED, an
            // already running task is brought forward instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
    }

    /**
     * 应用是否在前台
     */
    public static boolean appIsInTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name equals the package name counts, so a secondary process
            // whose name has a suffix never makes this true. A null process list returns false.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && packageName.equals(process.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将应用的任务栈移到前台
     *
     * @return 是否成功
     */
    public static boolean moveAppToFront(Context context) {
        // On API 23 and above, the app's first task is moved forward, and false means no task
        // exists. Older versions fall back to starting the launch intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                List<ActivityManager.AppTask> tasks = am.getAppTasks();
                if (tasks != null && !tasks.isEmpty()) {
                    tasks.get(0).moveToFront();
                    return true;
                }
            }
            return false;
        }
        Intent intent = getLaunch(context);
        if (intent == null) return false;
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
        return true;
    }
}
