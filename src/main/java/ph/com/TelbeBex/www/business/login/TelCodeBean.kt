/*
 * Describes one selectable dial code: the telCode prefix, a localized country name and the phone
 * pattern used for validation. The factory methods build the Philippine and Chinese entries.
 */
package ph.com.TelbeBex.www.business.login

import android.content.Context
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.utils.CheckUtil
import java.util.regex.Pattern

class TelCodeBean(var telCode: String, var countryCode: String, var pattern: Pattern) {

    companion object {

        fun chinaCode(context: Context): TelCodeBean {
            val countryCode = context.getString(R.string.login_tel_code_china)
            val pattern = CheckUtil.getPhonePattern(true)
            return TelCodeBean("+86", countryCode, pattern)
        }

        fun phCode(context: Context): TelCodeBean {
            val countryCode = context.getString(R.string.login_tel_code_philippines)
            val pattern = CheckUtil.getPhonePattern(false)
            return TelCodeBean("+63", countryCode, pattern)
        }

        fun getTelCodeList(context: Context): List<TelCodeBean> {
            // The Philippines comes first, so it sits at position 0 in TelCodeAdapter and is drawn
            // without a divider.
            return arrayListOf(
                phCode(context), chinaCode(context)
            )
        }
    }


    fun getText(): String {
        // Two spaces separate the prefix from the name, giving "+63" followed by the localized
        // country name.
        return "$telCode  $countryCode"
    }
}
