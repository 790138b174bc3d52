/*
 * Describes one selectable app language: a stored key, a display name and the Locale applied to
 * resources, with the ITitleList callbacks comparing entries.
 */
package ph.com.TelbeBex.www.utils.language;

import android.text.TextUtils;

import java.util.Locale;

import ph.com.TelbeBex.www.view.dialog.ITitleList;

public class LanguageBean implements ITitleList<LanguageBean> {
    public static final String AUTO = "auto";
    public static final String VI = "vi";
    public static final String ZH = "zh";
    public static final String EN = "en";

    public String key;
    public String name;
    public Locale locale;

    public LanguageBean() {
    }

    public LanguageBean(String key, String name, Locale locale) {
        this.key = key;
        this.name = name;
        this.locale = locale;
    }

    @Override
    public String getTitleText() {
        return name;
    }


    @Override
    public boolean contentSame(LanguageBean item) {
        return TextUtils.equals(key, item.key);
    }

    @Override
    public boolean itemSame(LanguageBean item) {
        // The locale is compared by reference, so only the very same Locale instance matches. The
        // key plays no part here, while contentSame compares only the key.
        return TextUtils.equals(name, item.name) && locale == item.locale;
    }
}
