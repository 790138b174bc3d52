package ph.com.TelbeBex.www.business.order

/**
 * 提交订单/发起支付的结果
 */
class OrderSubmitBean {
    // 订单id
    var orderId: Long = 0

    // 支付状态 0:未支付 1:已支付(余额等支付完成)
    var payStatus: Int = 0

    // 支付方式 10:支付宝 20:微信
    var payType: Int = 0

    // 第三方支付信息(支付宝订单信息、微信支付链接)
    var payInfo: String? = null

    // 支付金额
    var payPrice: Float = 0f
}
