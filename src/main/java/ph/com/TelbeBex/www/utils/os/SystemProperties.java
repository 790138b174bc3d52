/*
 * Reads Android system properties through reflection on android.os.SystemProperties and returns
 * the caller's default on any failure.
 */
package ph.com.TelbeBex.www.utils.os;

import java.lang.reflect.Method;

/**
 * 读取系统属性(android.os.SystemProperties 为隐藏接口，通过反射调用)
 */
class SystemProperties {

    static String get(String key, String def) {
        try {
            // Any exception, such as the class or method not being found or the call being
            // refused, lands in the catch and returns def.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    static int getInt(String key, int def) {
        try {
            Method getInt = Class.forName("android.os.SystemProperties").getMethod("getInt", String.class, int.class);
            // invoke boxes the int result, so it is cast back from Integer.
            return (Integer) getInt.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }
}
