package ph.com.TelbeBex.www.business.order.submit

/**
 * addrId and orderType default to 0. The nullable fields stay null until set, for example when no
 * coupon is chosen.
 */
class SubmitOrderBean {
    //订单类型
    var orderType = 0

    //购物车记录id
    var cartIds: LongArray? = null

    //收货地址id
    var addrId = 0L

    //配送时间
    var time: String? = null

    //支付方式
    var payType: Int? = null

    //优惠券id
    var couponId: Long? = null

    //备注
    var remark: String? = null

    //支付密码
    var payPwd: String? = null

}
