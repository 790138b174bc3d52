package ph.com.TelbeBex.www.base.model

/**
 * 默认配置信息
 */
class StateBean {
    /** 支付手续费率 */
    var feeRate: Float? = null
}
