/*
 * Input validation and comparison helpers: phone and password regex checks, phone masking,
 * null-safe reading of TextView text, and null-tolerant equality for strings, boxed numbers and
 * calendar days.
 */
package ph.com.TelbeBex.www.utils;

import android.text.TextUtils;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class CheckUtil {

    /**
     * An optional leading 0, a digit 2 to 9, then nine digits; matches() requires the whole
     * string, for example 09171234567 or 9171234567.
     */
    private final static Pattern PHONE_PH = Pattern.compile(
            "^0?[2-9]\\d{9}"
    );
    /**
     * Eleven digits, starting with 1 and then 3 to 9, for example 13812345678.
     */
    private final static Pattern PHONE_ZH = Pattern.compile(
           "^1[3-9]\\d{9}"
    );

    public static Pattern getPhonePattern(boolean isChina) {
      return  isChina ? PHONE_ZH : PHONE_PH;
    }

    public static boolean isPhoneNumber(String text) {
        if (TextUtils.isEmpty(text)) return false;
        return PHONE_PH.matcher(text).matches()||PHONE_ZH.matcher(text).matches();
    }
    public static boolean isPhoneNumber(String text,Pattern pattern) {
        if (TextUtils.isEmpty(text)) return false;
        return pattern.matcher(text).matches();
    }
    public static String replacePhone(String text) {
        // Only numbers matching PHONE_ZH are masked, keeping the first three and last four digits,
        // so 13812345678 becomes 138****5678; any other text is returned unchanged.
        if(isPhoneNumber(text,PHONE_ZH)){
            return text.replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
        }
        return text;
    }

    public static boolean isPassword(String text) {
        if (TextUtils.isEmpty(text)) return false;
        // Six to fourteen letters, digits or underscores; the pattern is compiled again on each
        // call.
        return Pattern.compile(
                "[a-zA-Z0-9_]{6,14}"
        ).matcher(text).matches();
    }

    public static boolean isPasswordWord(String text) {
        if (TextUtils.isEmpty(text)) return false;
        // Because matches() needs the whole text, this is true only for exactly one such
        // character.
        return Pattern.compile(
                "[a-zA-Z0-9_]"
        ).matcher(text).matches();
    }

    public static String getEditText(TextView textView) {
        return TextUtils.isEmpty(textView.getText()) ? "" : textView.getText().toString();
    }

    public static String getEditTextNoSpace(TextView textView) {
        return getEditText(textView).replace(" ", "");
    }

    public static String getEditTextTrim(TextView textView) {
        return getEditText(textView).trim();
    }

    public static boolean isEquals(String s1, String s2) {
        // Null and empty strings count as equal to each other.
        return (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s2)) || TextUtils.equals(s1, s2);
    }

    public static boolean integerEquals(Integer a, Integer b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    public static boolean longEquals(Long a, Long b) {
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    //是否是同一天
    public static boolean isSameDay(Long val1, Long val2) {
        if (val1 == null) {
            return val2 == null;
        } else {
            if (val2 == null) {
                return false;
            } else {
                Calendar instance = Calendar.getInstance();
                // Both times are read in fixed GMT+8, not the device zone: 0 ms is 08:00 on 1 Jan
                // 1970 there and 57600000 ms is 00:00 on 2 Jan, so they are different days though
                // both fall on 1 Jan in UTC.
                instance.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                instance.setTimeInMillis(val1);

                Calendar instance2 = Calendar.getInstance();
                instance2.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                instance2.setTimeInMillis(val2);

                return (instance.get(Calendar.YEAR) == instance2.get(Calendar.YEAR)
                        && instance.get(Calendar.MONTH) == instance2.get(Calendar.MONTH)
                        && instance.get(Calendar.DAY_OF_MONTH) == instance2.get(Calendar.DAY_OF_MONTH));
            }
        }
    }
}
