package ph.com.TelbeBex.www.base.model

import ph.com.TelbeBex.www.FreshContext
import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.utils.StringUtil

/**
 * 价格显示
 */
interface IBasePrice {

    /**
     * 格式化价格
     * @param price 价格
     * @param prefix true:货币符号在前(₱1.5)，false:货币单位在后(1.5 PHP)
     */
    fun getPrice(price: Number, prefix: Boolean = true): String =
        FreshContext.getContext().getString(
            if (prefix) R.string.money_prefix else R.string.money_suffix,
            StringUtil.getDecimalString(price)
        )
}
