/*
 * Keeps the app's chosen language in a process-wide singleton and applies its Locale to Android
 * resources. The choice is a key loaded from and saved through ConfigDeviceUtil and looked up in a
 * fixed, ordered table of LanguageBean entries. Contexts are localised either by updating their
 * resources or, from Android N on, by creating a configuration context in attachBaseContext.
 * updateLanguage saves a new key, and only when the effective language code changes does it clear
 * the cached isZh and currentLng answers and re-apply the configuration.
 */
package ph.com.TelbeBex.www.utils.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ph.com.TelbeBex.www.FreshContext;
import ph.com.TelbeBex.www.R;
import ph.com.TelbeBex.www.business.address.AddressTagBean;
import ph.com.TelbeBex.www.network.CustomException;
import ph.com.TelbeBex.www.utils.mmkv.ConfigDeviceUtil;

public class LanguageUtil {
    /**
     * Insertion order fixes the order returned by getLanguages: auto, zh, en, vi.
     */
    private final Map<String, LanguageBean> languages = new LinkedHashMap<>();
    private String selected;

    private LanguageUtil() {
        // The auto entry's locale is the system locale at construction time and is not reassigned
        // later, whereas isZh and getCurrentLng query the system locale each time they rebuild
        // their cache.
        languages.put(LanguageBean.AUTO, new LanguageBean(LanguageBean.AUTO, "跟随系统", getSystemLocale()));
        languages.put(LanguageBean.ZH, new LanguageBean(LanguageBean.ZH, "中文", Locale.SIMPLIFIED_CHINESE));
        languages.put(LanguageBean.EN, new LanguageBean(LanguageBean.EN, "English", Locale.ENGLISH));
        languages.put(LanguageBean.VI, new LanguageBean(LanguageBean.VI, "Tiếng Việt", new Locale(LanguageBean.VI)));
        selected = ConfigDeviceUtil.getLanguage();
    }

    private static volatile LanguageUtil util;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static LanguageUtil getInstance() {
        if (util == null) {
            synchronized (LanguageUtil.class) {
                if (util == null) {
                    util = new LanguageUtil();
                }
            }
        }
        return util;
    }

    public void init() {
        CustomException.init(configurationChanged());
    }

    public Context configurationChanged() {
        // Applies the selected locale to the application context first, so the auto entry's label
        // read next comes from the newly localised resources.
        Context context = FreshContext.getApplication().getApplicationContext();
        setConfiguration(context);
        LanguageBean bean = languages.get(LanguageBean.AUTO);
        if (bean != null) {
            bean.name = context.getResources().getString(R.string.language_auto);
        }
        return context;
    }

    public List<LanguageBean> getLanguages() {
        // A new list on each call, so callers may change it without touching the table.
        return new ArrayList<>(languages.values());
    }

    public Context attachBaseContext(Context context) {
        // From N a context derived from the locale-bearing configuration is returned; before N the
        // given context's own resources are updated and that same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context);
        } else {
            setConfiguration(context);
            return context;
        }
    }

    private Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = getLocale();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private void setConfiguration(Context context) {
        Resources resources = context.getResources();
        Locale locale = getLocale();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        resources.updateConfiguration(configuration, metrics);
    }

    private Locale getLocale() {
        // A null or unknown selected key falls back to the current system locale.
        LanguageBean bean = languages.get(selected);
        return bean != null ? bean.locale : getSystemLocale();
    }

    public boolean updateLanguage(LanguageBean newLanguage) {
        // Returns true only when the key was saved and the language code actually changes. With
        // auto selected on an English system, choosing en saves the key and updates selected, but
        // returns false and refreshes nothing, since both resolve to en.
        if (TextUtils.equals(selected, newLanguage.key)) {
            return false;
        }
        String old = getLocale().getLanguage();
        // If saving fails, selected stays unchanged and false is returned.
        if (ConfigDeviceUtil.setLanguage(newLanguage.key)) {
            this.selected = newLanguage.key;
            if (!TextUtils.equals(old, getLocale().getLanguage())) {
                // The caches derive from selected and are cleared only on this path, so a key
                // change that keeps the same language code leaves them as they were.
                isZh = null;
                currentLng = null;
                Context context = configurationChanged();
                AddressTagBean.onChange();
                CustomException.init(context);
                return true;
            }
        }
        return false;
    }

    private static Locale getSystemLocale() {
        // From N the configuration holds a locale list, and its first entry is the primary system
        // locale.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Resources.getSystem().getConfiguration().getLocales().get(0) : Resources.getSystem().getConfiguration().locale;
    }

    public boolean isAuto() {
        return LanguageBean.AUTO.equals(this.selected);
    }

    private Boolean isZh = null;

    public boolean isZh() {
        if (isZh == null) {
            // Auto and any other key take the default branch and follow the system language; the
            // answer stays cached until updateLanguage clears it.
            switch (selected) {
                case LanguageBean.VI:
                case LanguageBean.EN:
                    isZh = false;
                    break;
                case LanguageBean.ZH:
                    isZh = true;
                    break;
                default:
                    isZh = LanguageBean.ZH.equals(getSystemLocale().getLanguage());
                    break;
            }
        }
        return isZh;
    }

    private String currentLng;

    public String getCurrentLng() {
        if (currentLng == null) {
            String language = selected == null || isAuto() ? getSystemLocale().getLanguage() : selected;
            // Only zh and vi are kept; every other language, for example a French system under
            // auto, reports en.
            switch (language) {
                case LanguageBean.ZH:
                case LanguageBean.VI:
                    currentLng = language;
                    break;
                default:
                    currentLng = LanguageBean.EN;
                    break;
            }
        }
        return currentLng;
    }
}
