/*
 * Offers static methods named by Android log level (v, d, i, w, e), each of which returns -1
 * without writing anything. The single-argument forms forward with an empty tag. A private helper
 * can build a caller prefix from the current stack trace.
 */
package ph.com.TelbeBex.www.utils;

public class LogUtil {

    public static final String APP_NAME = "Fresh";
    /**
     * 设为 false 关闭日志
     */
    private final static boolean DEBUG = false;

    public static String TAG = "LogUtil";

    public static int v(String msgs) {
        return v("", msgs);
    }

    public static int d(String msgs) {
        return d("", msgs);
    }

    public static int i(String msgs) {
        return i("", msgs);
    }

    public static int w(String msgs) {
        return w("", msgs);
    }

    public static int e(String msgs) {
        return e("", msgs);
    }

    /**
     * Takes a Throwable alone, as MathUtil's parse methods pass it; it returns -1 like the rest.
     */
    public static int e(Throwable tr) {
        return -1;
    }

    public static int v(String tag, String msg, Throwable tr) {
        return -1;
    }

    public static int d(String tag, String msg, Throwable tr) {
        return -1;
    }

    public static int i(String tag, String msg, Throwable tr) {
        return -1;
    }


    public static int w(String tag, String msg, Throwable tr) {
        return -1;
    }

    public static int e(String tag, String msg, Throwable tr) {
        return -1;
    }

    public static int v(String tag, String msg) {
        return -1;
    }

    public static int d(String tag, String msg) {
        return -1;
    }

    public static int i(String tag, String msg) {
        return -1;
    }


    public static int w(String tag, String msg) {
        return -1;
    }

    public static int e(String tag, String msg) {
        return -1;
    }

    /**
     * Scans a fresh stack trace for the first frame whose method name equals tag, ignoring case,
     * that has at least two frames after it. If the next frame has the same name, as when one
     * overload calls another, the frame two below is taken instead. Returns an empty string when
     * no such frame exists.
     */
    private static String getTracePrefix(String tag) {
        StackTraceElement trace = null;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        for (int i = 0; i < traces.length; i++) {
            if (traces[i].getMethodName().equalsIgnoreCase(tag) && i + 2 < traces.length) {
                trace = i + 1 < traces.length && traces[i + 1].getMethodName()
                    .equalsIgnoreCase(tag) ? traces[i + 2] : traces[i + 1];
                break;
            }
        }
        if (trace == null) {
            return "";
        }
        // Keeps only the simple name and cuts at the first '$', so ph.com.x.Foo$1 becomes Foo and
        // ph.com.x.Bar stays Bar.
        String className = trace.getClassName();
        className = className.contains("$") ? className.substring(
            className.lastIndexOf(".") + 1,
            className.indexOf("$")) : (className.substring(className.lastIndexOf(".") + 1));
        return className + "-> " + trace.getMethodName() + "():";
    }
}
