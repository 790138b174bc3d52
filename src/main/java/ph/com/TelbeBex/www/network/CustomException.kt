/*
 * An exception for failed network requests that carries a numeric code and a message for display.
 * The companion caches localized texts in init, and each factory builds its exception from
 * whatever texts are cached when it runs.
 */
package ph.com.TelbeBex.www.network

import android.content.Context
import ph.com.TelbeBex.www.R

/**
 * 网络请求异常：displayMessage 为提示文字，code 为错误码
 * 1002:网络异常  1003:无数据  1001:解析异常  1000:未知异常
 */
class CustomException(message: String?, val code: Int) : Exception(message) {

    /**
     * A null message becomes an empty string, so display code never receives null.
     */
    val displayMessage: String = message ?: ""

    companion object {
        private var netErrorMsg = ""
        private var parseErrorMsg = ""
        private var unKnowErrorMsg = ""

        /**
         * 按当前语言读取提示文字
         */
        @JvmStatic
        fun init(context: Context) {
            netErrorMsg = context.getString(R.string.data_load_no_network)
            parseErrorMsg = context.getString(R.string.data_load_error)
            unKnowErrorMsg = context.getString(R.string.data_load_error)
        }

        @JvmStatic
        fun netError() = CustomException(netErrorMsg, 1002)

        @JvmStatic
        fun parseError() = CustomException(parseErrorMsg, 1001)

        @JvmStatic
        fun unKnowError() = CustomException(unKnowErrorMsg, 1000)
    }
}
