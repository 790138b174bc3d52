/*
 * Static helpers for app identity: a cached distribution channel, manifest meta-data lookup, a
 * version check against a remote config map, fixed version values, and installed-package queries
 * through PackageManager.
 */
package ph.com.TelbeBex.www.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Map;

import ph.com.TelbeBex.www.FreshContext;
import ph.com.TelbeBex.www.utils.os.OSUtil;

public class AppUtils {

    private static final String InstallType = "application/vnd.android.package-archive";

    private static String channelId = "";

    public static void setChannelId(String channel) {
        channelId = channel;
    }

    /**
     * Resolves lazily: a value passed to setChannelId wins, else the AppChannel meta-data, else
     * upgrade; the result is cached in the static field, and setting an empty string makes the
     * next call resolve again.
     */
    public static String getChannelId() {
        if (TextUtils.isEmpty(channelId)) {
            channelId = getAppMetaData("AppChannel");
        }
        if (TextUtils.isEmpty(channelId)) {
            channelId = "upgrade";
        }
        return channelId;
    }


    /**
     * Returns null for an empty key, missing meta-data or key, a null value, or any exception
     * (which is logged); non-string values such as numbers come back through toString.
     */
    public static String getAppMetaData(String key) {
        if (TextUtils.isEmpty(key)) return null;
        String result = null;
        try {
            PackageManager packageManager = FreshContext.getContext().getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo =
                        packageManager.getApplicationInfo(FreshContext.getContext().getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        if (applicationInfo.metaData.containsKey(key)) {
                            Object obj = applicationInfo.metaData.get(key);
                            if (obj != null) result = obj.toString();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return result;
    }

    /**
     * 判断该版本是否是审核版本
     *
     * @return true 是审核版本
     */
    public static boolean isAuditVersion(Map<String, String> config) {
        String auditVersion;
        if (OSUtil.isEmUi() || OSUtil.isHarmonyOS()) {
            auditVersion = config.get("android_verify_verson_hw");
        } else {
            auditVersion = config.get("android_verify_verson");
        }
        // True only when the config value equals the same 2.2.0 string that getVersionName
        // returns; a missing key gives null and therefore false.
        return TextUtils.equals("2.2.0", auditVersion);
    }

    public static int getVersionCode() {
        return 220;
    }

    public static String getVersionName() {
        return "2.2.0";
    }

    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception ignored) {
        }
        // Null covers both a null context and any lookup failure, such as the package not being
        // installed, which isInstallApp relies on.
        return null;
    }


    public static boolean isInstallApp(Context context, String pkgName) {
        PackageInfo packageInfo = getPackageInfo(context, pkgName);
        return packageInfo != null;
    }
}
