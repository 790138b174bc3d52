/*
 * Provides number parsing that yields 0 instead of throwing, a counter update that never goes
 * below zero, and thin wrappers over the JDK's varargs hash and null-safe equality.
 */
package ph.com.TelbeBex.www.utils;

import android.text.TextUtils;

import androidx.core.math.MathUtils;

import java.util.Arrays;
import java.util.Objects;

public class MathUtil {

    /**
     * Null, empty and malformed input all give 0, so a caller can't tell "0" from bad text; a
     * decimal such as "1.5" counts as malformed here.
     */
    public static long parseLong(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        long value = 0;
        try {
            value = Long.parseLong(str);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return value;
    }

    /**
     * Same contract as parseLong; values beyond int range, such as "3000000000", fail to parse and
     * give 0.
     */
    public static int parseInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int value = 0;
        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return value;
    }

    /**
     * Accepts decimal and exponent forms such as "1e3"; anything unparsable gives 0.
     */
    public static float parseFloat(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        float value = 0;
        try {
            value = Float.parseFloat(str);
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return value;
    }

    /**
     * Clamps only at the bottom, so 3 with diff -5 gives 0. The addition is done in int first, so
     * Integer.MAX_VALUE plus 1 wraps negative and also ends at 0.
     */
    public static int calcNum(int num, int diff) {
        num += diff;
        return MathUtils.clamp(num, 0, Integer.MAX_VALUE);
    }

    /**
     * 获取多个对象的hash
     */
    public static int hash(Object... values) {
        // Order matters and nulls are allowed, so hash(a, b) generally differs from hash(b, a).
        return Arrays.hashCode(values);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
