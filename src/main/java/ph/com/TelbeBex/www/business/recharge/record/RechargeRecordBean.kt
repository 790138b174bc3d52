package ph.com.TelbeBex.www.business.recharge.record

/**
 * 充值记录
 */
class RechargeRecordBean {
    var id: Long = 0

    // 状态 10、20:待支付 30:已完成 40:已取消
    var status: Int = 0

    // 实付金额
    var realMoney: Float = 0f

    var gmtCreate: Long = 0

    // 编辑时是否选中(本地使用)
    var isSelect: Boolean = false
}
