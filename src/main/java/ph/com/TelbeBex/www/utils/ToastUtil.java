/*
 * Shows short toasts from any thread; every overload ends in showShort(Context, CharSequence),
 * with resource ids turned into strings first and a hop to the main thread when needed.
 */
package ph.com.TelbeBex.www.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

import ph.com.TelbeBex.www.FreshContext;

/**
 * 短时Toast,非主线程调用时切到主线程显示
 */
public class ToastUtil {

    public static void showShort(CharSequence text) {
        showShort(FreshContext.getContext(), text);
    }

    public static void showShort(@StringRes int resId) {
        showShort(FreshContext.getContext(), resId);
    }

    public static void showShort(Context context, @StringRes int resId) {
        showShort(context, context.getString(resId));
    }

    public static void showShort(Context context, CharSequence text) {
        // Null or empty text shows nothing.
        if (TextUtils.isEmpty(text)) return;
        // The application context is used, so a toast queued for later holds no Activity.
        Context appContext = context.getApplicationContext();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread, a post with zero delay shows the toast on the next turn of the
            // main loop.
            ThreadUtil.runOnUIThreadDelay(() -> Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show(), 0);
        }
    }
}
