/*
 * Formats numbers with half-up rounding, parses and builds URL query strings, and tests strings
 * against character patterns. It also turns byte counts into sizes, picks localized text and
 * splits keyword lists. Every numeric formatter first turns its input into a BigDecimal through
 * convert, so null or unparsable input prints as 0. The query readers all end in getUrlParams,
 * which reads the raw encoded query, so keys and values come back still percent-encoded. The
 * DecimalFormat instances are held in the object and reused by every call.
 */
package ph.com.TelbeBex.www.utils

import android.net.Uri
import android.text.TextUtils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.regex.Pattern

import ph.com.TelbeBex.www.utils.language.LanguageUtil

object StringUtil {

    /**
     * Keeps up to two decimals and drops trailing zeros, e.g. 2.345 gives 2.35 and 2.50 gives 2.5.
     */
    private val decimalFormat = DecimalFormat("0.##").apply {
        roundingMode = RoundingMode.HALF_UP
    }
    /**
     * Always shows two decimals, e.g. 3 gives 3.00.
     */
    private val decimalTwoFormat = DecimalFormat("0.00").apply {
        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * Whole numbers only, e.g. 2.5 gives 3.
     */
    private val decimalNoFormat = DecimalFormat("0").apply {
        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * 用于判断包含中英双语的字符
     */
    private val CHINESE_CHARACTER = Pattern.compile("[\\u4e00-\\u9fa5]+")
    private val ENGLISH_CHARACTER = Pattern.compile("[A-Za-z]+")
    /**
     *  \ud83c\udc00 至 \ud83c\udfff Emoji
     *	\u2460 至 \u24ff Emoji
     *	\u2700 至 \u27bf Emoji
     *	0000-0020 控制字符及半角空格
     *	0080-00ff 拉丁语补充
     *	20d0-214f Emoji
     *	\ud83d\udc00 至 \ud83d\udfff Emoji
     *	\ud83e\udd00 至 \ud83e\uddff Emoji
     */
    val EMOJI_CHARACTER = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\u2460-\\u24ff]|"
            + "[\\u2700-\\u27bf]|[\\u0000-\\u0020]|[\\u0080-\\u00ff]|[\\u20d0-\\u214f]|"
            + "[\\ud83d\\udc00-\\ud83d\\udfff]|[\\ud83e\\udd00-\\ud83e\\uddff]", Pattern.UNICODE_CASE)

    fun getDecimalString(str: Any?): String = decimalFormat.format(convert(str))

    fun getDecimalString(str: Any?, decimalFormat: DecimalFormat): String = decimalFormat.format(convert(str))

    fun getTwoDecimalString(str: Any?): String = decimalTwoFormat.format(convert(str))

    fun getNoDecimalString(str: Any?): String = decimalNoFormat.format(convert(str))

    /**
     * Parses the value's string form, so numbers and numeric strings both work. Null becomes 0,
     * and an unparsable value also becomes 0 instead of throwing.
     */
    private fun convert(str: Any?): BigDecimal {
        return try {
            BigDecimal(if (str == null) "0" else "$str")
        } catch (e: NumberFormatException) {
            BigDecimal(0)
        }
    }

    /**
     * 根据url获取url对应的参数<br></br>
     * https://api. 360kr.com/v4/flashes?since=5&retval=hello&object=world
     *
     *
     * @param url 给定链接
     *
     * @return Map<String, String> since,5 ; retval,hello ; object,world
     */
    fun getUrlParams(url: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            val encodedQuery = uri.encodedQuery
            //使用未解码的query解析参数
            if (encodedQuery != null && !encodedQuery.isEmpty()) {
                val params = encodedQuery.split("&".toRegex()).toTypedArray()
                for (param in params) {
                    if (TextUtils.isEmpty(param)) {
                        continue
                    }
                    // Splits at the first =, so a=b=c gives key a and value b=c. Pieces with no =
                    // are dropped, a trailing = gives an empty value, and a repeated key keeps its
                    // last value.
                    val index = param.indexOf("=")
                    if (index == -1 || index >= param.length) {
                        continue
                    }

                    val key = param.substring(0, index)
                    val value = param.substring(index + 1)
                    map[key] = value
                }
            }
        }
        return map
    }

    @JvmStatic
    fun getUriParams(uri: Uri?): HashMap<String, String> {
        // Goes through the string form, so values stay encoded just as getUrlParams returns them.
        return if (uri == null) HashMap() else getUrlParams(uri.toString())
    }

    /**
     * 给url添加参数
     *
     * @param url 给定链接
     * @param params 参数
     * @return 返回凭借好参数后的Url
     */
    fun urlAppendParams(url: String?, params: Map<String, String>): String? {
        if (TextUtils.isEmpty(url)) {
            return url
        }
        val builder = StringBuilder()
        for ((key, value) in params) {
            // Pairs with an empty key or value are left out; keys and values are appended as
            // given, without encoding.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue
            }
            if (builder.isNotEmpty()) {
                builder.append("&")
            }
            builder.append(key)
                .append("=")
                .append(value)
        }
        val uri = Uri.parse(url)
        // Joins with ? when the url has no query yet and with & otherwise; an empty params map
        // still leaves a trailing separator.
        return if (uri.query == null) url + "?" + builder  else url + "&" + builder
    }

    /**
     * 根据key,获取url对应的参数
     *
     */
    fun getUrlParam(url: String?, key: String): String? {
        return if (TextUtils.isEmpty(url)) null else getUrlParams(url)[key]
    }

    /**
     * 根据key,获取url对应的参数
     *
     */
    fun getUriParam(uri: Uri?, key: String): String? {
        return if (uri == null) null else getUriParams(uri)[key]
    }

    /**
     * 是否中文
     */
    fun isChineseCharacter(str: String?): Boolean {
        // matches needs the whole string to be ideographs in this range, so one space or Latin
        // letter makes it false.
        return if (TextUtils.isEmpty(str)) {
            false
        } else CHINESE_CHARACTER.matcher(str).matches()
    }

    /**
     * 是否英文
     */
    fun isEnglishCharacter(str: String?): Boolean {
        // Whole string must be ASCII letters; a digit or space makes it false.
        return if (TextUtils.isEmpty(str)) {
            false
        } else ENGLISH_CHARACTER.matcher(str).matches()
    }

    /**
     * 是否包含emoji表情 true含有表情 flase 不含有
     */
    fun isEmoji(str: String?): Boolean {
        // find looks for any single match, so one listed character anywhere, even a space, makes
        // this true.
        return if (TextUtils.isEmpty(str)) {
            false
        } else EMOJI_CHARACTER.matcher(str).find()
    }

    /**
     * 获取缓存文件大小
     */
    fun getCacheSize(length: Long): String {
        // Bytes to megabytes with up to two decimals, e.g. 1572864 gives 1.5M.
        val size = length.toDouble()
        return getDecimalString(size / 1024 / 1024) + "M"
    }

    /**
     * 以K或M为单位显示文件大小
     * 返回值是String+"K"||"M"
     */
    fun getFileSize(length: Long): String {
        val size = length.toDouble()
        val suffix = 1024.0
        val lacK = size / suffix
        // Below 1024 KB shows whole kilobytes, otherwise megabytes: 1536 gives 2K, and 1572864
        // gives 1.5M.
        return if (lacK < suffix) getDecimalString(lacK, decimalNoFormat) + "K" else getDecimalString(lacK / suffix) + "M"
    }

    //1024 b
    //1024 * 1024 * 2 MB
    @JvmOverloads
    fun formatFileSize(length: Long, hasSuffix: Boolean = true): String {
        val length1 = length.toDouble()
        // Each step divides by 1024 and stops at the first unit whose value drops below 1, then
        // multiplies back to the unit above. For example, 500 gives 500B and 1536 gives 1.5KB.
        var next = length1 / 1024
        if (next < 1) {
            return length1.toLong().toString() + "B"
        }
        //1M
        next /= 1024
        if (next < 1) {
            return getDecimalString(next * 1024) + (if (hasSuffix) "KB" else "K")
        }
        //1G
        next /= 1024
        if (next < 1) {
            return getDecimalString(next * 1024 * 1024) + (if (hasSuffix) "MB" else "M")
        }
        //1T
        next /= 1024
        return if (next < 1) {
            getDecimalString(next * 1024 * 1024 * 1024) + (if (hasSuffix) "GB" else "G")
        } else getDecimalString(next * 1024 * 1024 * 1024 * 1024) + (if (hasSuffix) "TB" else "T")
    }

    /**
     * Chooses by the current language code: zh, vi, or en for any other code. For vi, a null or
     * empty vi falls back to zh unless viNullUseZh is false.
     */
    fun getLanText(zh: String?, en: String?, vi: String? = null, viNullUseZh: Boolean = true): String? {
        return when (LanguageUtil.getInstance().currentLng) {
            "zh" -> zh
            "vi" -> {
                if (vi.isNullOrEmpty() && viNullUseZh) {
                    zh
                } else {
                    vi
                }
            }
            else -> en
        }
    }

    /**
     * 根据商品/船只的投保单价计算保费
     *  保费= 投保单价 * 5%
     */
    fun getPremium(insured: Float): String = convert(insured * 0.05f).setScale(0, RoundingMode.CEILING).toPlainString()


    /**
     * 将关键字分割为不同结果
     */
    fun splitKeyword(keywords: String): List<String> {
        // Splits on full-width and ASCII commas and semicolons, keeping empty pieces, e.g. a,,b
        // gives a, an empty string, b.
        return keywords.split("，", ",", "；", ";")
    }


    /**
     * 为空时返回空字符串
     * 不为空就原样返回
     */
    fun emptyIfNull(str: String?): String {
        return if (str.isNullOrEmpty()) {
            ""
        } else {
            str
        }
    }

}
