/*
 * Posts and cancels Runnables on the main thread through one shared Handler bound to the main
 * Looper.
 */
package ph.com.TelbeBex.www.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public class ThreadUtil {

    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 延时在主线程执行
     */
    public static void runOnUIThreadDelay(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * 移除未执行的任务
     */
    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable object; a post that already ran is
        // unaffected.
        mainHandler.removeCallbacks(runnable);
    }
}
