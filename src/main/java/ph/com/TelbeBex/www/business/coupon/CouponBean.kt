/*
 * Models one coupon and turns its amounts into display text. itemType picks the format: 20 treats
 * freeMoney as a fraction shown as a discount, 30 means free postage, and any other value is a
 * money amount. useType 20 marks a goods coupon, and status 10 picks the normal background.
 * getTitleText and getGoodsText build on the private getTitle, while getInfoTitle repeats its
 * first two cases and builds its own money case.
 */
package ph.com.TelbeBex.www.business.coupon

import android.content.Context

import ph.com.TelbeBex.www.R
import ph.com.TelbeBex.www.base.model.DataBaseBean
import ph.com.TelbeBex.www.utils.StringUtil
import ph.com.TelbeBex.www.utils.language.LanguageUtil

class CouponBean : DataBaseBean() {

    var couponId: Long = 0

    var useType: Int = 0

    var itemType: Int = 0

    var typeName: String? = null

    var fullMoney: Float = 0f

    var freeMoney: Float = 0f

    var validStart: Long = 0

    var validEnd: Long = 0

    var status: Int = 0

    //剩余天数
    var yuDay: Int = 0

    fun getTypeRes(): Int {
        // Any status other than 10 gets the disabled background.
        return if (status == 10) {
            R.drawable.bg_coupon_normal
        } else {
            R.drawable.bg_coupon_disable
        }
    }

    fun getCouponPrice(context: Context): String {
        return when (itemType) {
            20 -> {
                // A fraction becomes a percent, so freeMoney 0.5 gives 50 before formatting and
                // then the percent sign.
                StringUtil.getNoDecimalString(freeMoney * 100) + "%"
            }
            30 -> {
                "free postage"
            }
            else -> {
                context.getString(R.string.coupon_price, StringUtil.getDecimalString(freeMoney))
            }
        }
    }

    private fun getTitle(context: Context): String {
        return when (itemType) {
            20 -> context.getString(
                R.string.coupon_discount_title,
                StringUtil.getDecimalString(fullMoney),
                if (LanguageUtil.getInstance().isZh()) {
                    // Chinese shows the discount in tenths, so freeMoney 0.5 becomes 5. Other
                    // languages show a percent, so 0.5 becomes 50 with a percent sign.
                    StringUtil.getDecimalString(freeMoney * 10)
                } else {
                    StringUtil.getNoDecimalString(freeMoney * 100) + "%"
                }
            )
            30 -> context.getString(R.string.coupon_free_postage_title, StringUtil.getDecimalString(fullMoney))
            else -> context.getString(
                R.string.coupon_money_title,
                StringUtil.getDecimalString(fullMoney),
                StringUtil.getDecimalString(freeMoney), typeName
            )
        }
    }

    fun getTitleText(context: Context): String {
        val title = getTitle(context)
        // Goods coupons get an extra suffix after the shared title, and other coupons keep the
        // title unchanged.
        return if (isGoods()) {
            title + context.getString(R.string.coupon_goods_use)
        } else title
    }

    fun getGoodsText(context: Context): String {
        // Only itemType 10 gets the goods-specific money text plus the goods type name. Every
        // other type falls back to the shared title.
        return if (itemType == 10) {
            context.getString(
                R.string.coupon_money_goods_title,
                StringUtil.getDecimalString(fullMoney),
                StringUtil.getDecimalString(freeMoney)
            ) + context.getString(R.string.coupon_goods_type_name)
        } else getTitle(context)
    }

    fun getInfoTitle(context: Context): String {
        return when (itemType) {
            20 -> context.getString(
                R.string.coupon_discount_title,
                StringUtil.getDecimalString(fullMoney),
                if (LanguageUtil.getInstance().isZh()) {
                    StringUtil.getDecimalString(freeMoney * 10)
                } else {
                    StringUtil.getNoDecimalString(freeMoney * 100) + "%"
                }
            )
            30 -> context.getString(R.string.coupon_free_postage_title, StringUtil.getDecimalString(fullMoney))
            else -> {
                // Money coupons here show only the free amount. It is followed by the goods type
                // name when useType is 20, or by typeName otherwise.
                getPrice(freeMoney, false)+if (isGoods()) {
                    context.getString(R.string.coupon_goods_type_name)
                } else typeName

            }
        }
    }

    fun isGoods(): Boolean = useType == 20
}
