/*
 * Keeps three device-level settings in one MMKV store named config_info: the splash privacy prompt
 * flag, the guide-screen flag and the selected language. A lazily created singleton holds the
 * store. Every public accessor is static and reaches the shared handle through getInstance().
 * Reads supply defaults, so an unwritten key reads as true for both flags and "auto" for the
 * language.
 */
package ph.com.TelbeBex.www.utils.mmkv;

import com.tencent.mmkv.MMKV;

/**
 * 设备记录文件(基础配置:隐私弹窗、引导页、语言)
 */
public class ConfigDeviceUtil {

    /**
     * 外层类被加载时,内层类不被加载
     */
    public static ConfigDeviceUtil getInstance() {
        return Inner.innerUtil;
    }

    /**
     * 一次加载,不在修改,不存在线程安全问题;否则必须加volatile(禁止重排,保持可见性)
     */
    private static class Inner {
        public static final ConfigDeviceUtil innerUtil = new ConfigDeviceUtil();
    }

    /**
     * Opened in the constructor, so the null check in getMMkv normally finds it already set.
     */
    private MMKV mmkv;
    private final static String ConfigFile = "config_info";
    private final static String SplashPrivacy = "config_splash_privacy";
    private final static String GuideShow = "config_guide_show";
    private final static String LanguageSelected = "config_language_selected";

    private ConfigDeviceUtil() {
        getMMkv();
    }

    private MMKV getMMkv() {
        if (this.mmkv == null) {
            this.mmkv = MMKV.mmkvWithID(ConfigFile);
        }
        return this.mmkv;
    }

    /**************************************************************
                                 SplashPrivacy
     **************************************************************/
    public static boolean getSplashPrivacy() {
        // 默认为true
        return getInstance().getMMkv().decodeBool(SplashPrivacy, true);
    }

    /**
     * One-way switch: no method here writes true back to this key.
     */
    public static void setNoSplashPrivacy() {
        getInstance().getMMkv().encode(SplashPrivacy, false);
    }

    /**************************************************************
                                   GuideShow
     **************************************************************/

    public static boolean getGuideShow() {
        // 默认为true
        return getInstance().getMMkv().decodeBool(GuideShow, true);
    }

    /**
     * Like setNoSplashPrivacy, this only ever stores false.
     */
    public static void setNoGuideShow() {
        getInstance().getMMkv().encode(GuideShow, false);
    }

    /**************************************************************
                                  Language
     **************************************************************/
    public static String getLanguage() {
        // zh vi en auto(default)
        return getInstance().getMMkv().decodeString(LanguageSelected, "auto");
    }

    /**
     * @return : 是否成功写入
     */
    public static boolean setLanguage(String language) {
        // Only the four listed values are stored. Any other string, e.g. "fr", returns false and
        // leaves the stored language unchanged. A null argument throws, because a switch on a
        // String dereferences it.
        switch (language) {
            case "en":
            case "zh":
            case "vi":
            case "auto":
                return getInstance().getMMkv().encode(LanguageSelected, language);
        }
        return false;
    }
}
