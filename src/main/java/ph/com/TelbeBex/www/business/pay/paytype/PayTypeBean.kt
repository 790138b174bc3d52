/*
 * Describes one payment method as a type code, a drawable resource id and a string resource id,
 * plus an optional hint string. The companion holds the type codes and factories that build a new
 * bean on each call. It also maps a code to its label and builds the ordered method lists for
 * checkout and for recharge.
 */
package ph.com.TelbeBex.www.business.pay.paytype

import ph.com.TelbeBex.www.R

class PayTypeBean(
    var type: Int,
    var imageRes: Int,
    var nameRes: Int,
) {

    /**
     * -1 means no hint. Among the factories, only balance() sets one.
     */
    var tips: Int = -1

    /**
     * Type 0 matches none of the constants, so payText(0) falls to pay_type_null.
     */
    constructor() : this(0, -1, -1)

    constructor(type: Int, imageRes: Int, nameRes: Int, tips: Int) : this(type, imageRes, nameRes) {
        this.tips = tips
    }

    companion object {

        /**
         * Dialogs compare these codes with PayTypeBean.type to choose which radio button to check.
         */
        const val TypeAliPay = 10
        const val TypeWeChat = 20
        const val TypeBalance = 30
        const val TypeOnDelivery = 40
        const val TypeVitamin = 50

        fun wechat(): PayTypeBean {
            return PayTypeBean(
                TypeWeChat,
                R.drawable.ic_pay_type_wechat,
                R.string.pay_type_wechat
            )
        }

        fun alipay(): PayTypeBean {
            return PayTypeBean(
                TypeAliPay,
                R.drawable.ic_pay_type_alipay,
                R.string.pay_type_alipay
            )
        }

        fun balance(): PayTypeBean {
            return PayTypeBean(
                TypeBalance,
                R.drawable.ic_pay_type_balance,
                R.string.pay_type_balance,
                R.string.pay_type_balance_hint
            )
        }

        fun onDelivery(): PayTypeBean {
            return PayTypeBean(
                TypeOnDelivery,
                R.drawable.ic_pay_type_on_delivery,
                R.string.pay_type_on_delivery
            )
        }

        fun vitamin(): PayTypeBean {
            return PayTypeBean(
                TypeVitamin,
                R.color.transparent,
                R.string.pay_type_vitamin
            )
        }

        /**
         * Builds a throwaway bean only to read its label. For example, 30 gives pay_type_balance,
         * and any code not listed gives pay_type_null.
         */
        fun payText(payType: Int): Int {
            return when (payType) {
                TypeAliPay -> alipay().nameRes
                TypeWeChat -> wechat().nameRes
                TypeBalance -> balance().nameRes
                TypeOnDelivery -> onDelivery().nameRes
                TypeVitamin -> vitamin().nameRes
                else -> R.string.pay_type_null
            }
        }

        /**
         * This order is the display order: on delivery, balance, WeChat, Alipay. Vitamin is not
         * included.
         */
        fun payList(): List<PayTypeBean> {
            val payList: MutableList<PayTypeBean> = ArrayList()
            payList.add(onDelivery())
            payList.add(balance())
            payList.add(wechat())
            payList.add(alipay())

            return payList
        }

        /**
         * Recharge offers only Alipay, then WeChat.
         */
        fun rechargeList(): List<PayTypeBean> {
            val rechargeList: MutableList<PayTypeBean> = ArrayList()
            rechargeList.add(alipay())
            rechargeList.add(wechat())

            return rechargeList
        }

    }

}
