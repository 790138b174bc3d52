/*
 * Adds a vitamin text and first and last flags to a cart item, and defines type codes 1 to 6 for
 * address, goods, order type, coupon, vitamin and pay type.
 */
package ph.com.TelbeBex.www.business.order.submit

import ph.com.TelbeBex.www.business.main.cart.CartItemBean

class SubmitItemBean : CartItemBean {

    constructor() : super()
    constructor(type: Int) : super(type)

    var vitamin: String? = null
    var first = false
    var last = false

    companion object {
        //地址
        const val TypeAddress = 1
        //商品
        const val TypeGoods = 2
        //订单类型
        const val TypeOrderType = 3

        //优惠券
        const val TypeCoupon = 4

        //优态水
        const val TypeVitamin = 5

        //支付方式
        const val TypePayType = 6
    }
}
