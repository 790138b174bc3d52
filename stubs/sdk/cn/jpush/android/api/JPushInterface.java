/*
 * Stand-in for the JPush SDK (cn.jpush.android.api) in this build, because push is a service
 * that commands devices and isn't reachable here. It gives this install a registration id,
 * generated once and kept in SharedPreferences; only the members the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    private static final String PREFS = "jpush_registration";
    private static final String KEY_ID = "registration_id";

    private JPushInterface() {
    }

    /**
     * 注册本机:首次调用时生成注册 id
     */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * 本次安装的注册 id,首次取用时生成并保存,之后不变
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
