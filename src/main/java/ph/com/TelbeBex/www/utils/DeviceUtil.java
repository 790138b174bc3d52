/*
 * Provides one stable device key, computed on first use and then cached for the life of the
 * process.
 */
package ph.com.TelbeBex.www.utils;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import ph.com.TelbeBex.www.FreshContext;

/**
 * 设备信息
 */
public class DeviceUtil {

    private static String deviceKey;

    /**
     * 设备唯一标识(游客登录使用):ANDROID_ID,取不到时用设备信息生成
     */
    public static String getDeviceKey() {
        // The key is computed once and kept in the static field, so later calls skip the system
        // lookup.
        if (TextUtils.isEmpty(deviceKey)) {
            String androidId = Settings.Secure.getString(
                    FreshContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) {
                String info = Build.BRAND + Build.MODEL + Build.FINGERPRINT;
                // nameUUIDFromBytes is deterministic, so the same brand, model and fingerprint
                // always yield the same key on that device.
                androidId = UUID.nameUUIDFromBytes(info.getBytes(StandardCharsets.UTF_8)).toString();
            }
            deviceKey = androidId;
        }
        return deviceKey;
    }
}
