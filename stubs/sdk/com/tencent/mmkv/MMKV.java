/*
 * Stand-in for MMKV (com.tencent.mmkv) in this build, because the real library loads a native
 * library and so can't run on the JVM. A small key-value store on SharedPreferences (one
 * preferences file per id), with only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context appContext;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * 初始化,之后才能打开存储
     */
    public static void initialize(Context context) {
        // MMKV's own initialize returns its root directory; this one returns nothing and only
        // keeps the application context.
        appContext = context.getApplicationContext();
    }

    /**
     * 打开(或新建)以 id 命名的存储
     */
    public static MMKV mmkvWithID(String mmapID) {
        if (appContext == null) {
            throw new IllegalStateException("You should call MMKV.initialize() first.");
        }
        return new MMKV(appContext.getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    /**************************************************************
                                  encode
     **************************************************************/
    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    /**************************************************************
                                  decode
     **************************************************************/
    public String decodeString(String key) {
        return prefs.getString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key) {
        return prefs.getInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long decodeLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    /**************************************************************
                                  remove
     **************************************************************/
    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    /**
     * 返回已记下删除的 Editor,调用方 commit()/apply() 后生效
     */
    public SharedPreferences.Editor remove(String key) {
        // In MMKV itself remove(key) deletes the value at once and returns the store as its own
        // Editor; here nothing is removed until the returned Editor is committed or applied.
        return prefs.edit().remove(key);
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }
}
