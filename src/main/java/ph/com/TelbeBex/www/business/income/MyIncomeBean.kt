/*
 * Holds one income record from the paged income list: id, consumer nickname, amount and creation
 * timestamp.
 */
package ph.com.TelbeBex.www.business.income

/**
 * 收益记录
 */
class MyIncomeBean {
    var id: Long = 0

    // 消费用户昵称
    var userNick: String? = null

    // 收益金额
    var money: Float = 0f

    var gmtCreate: Long = 0
}
