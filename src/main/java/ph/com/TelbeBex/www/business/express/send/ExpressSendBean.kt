package ph.com.TelbeBex.www.business.express.send

/**
 * @description 请求体
 */
class ExpressSendBean {
    /**
     * 运输方式
     */
    var wayType: Int = 0

    /**
     * 快递公司ID
     */
    var bizId: Long = 0

    /**
     * 起始地址ID
     */
    var fromAddrId: Long = 0

    /**
     * 接收地址ID
     */
    var toAddrId: Long = 0

    /**
     * 支付方式
     */
    var payType: Int = 0

    /**
     * 支付密码
     */
    var payPwd: String? = null

    /**
     * 货品ID
     */
    var goodsIds: Array<String>? = null

    /**
     * 是否代收货款
     */
    var isCollection: Int = 1
}
