package ph.com.TelbeBex.www.business.income

/**
 * 我的收益信息
 */
class MyIncomeInfo {
    // 可提现收益
    var cashMoney: Float = 0f

    // 下线人数
    var teamNum: Int = 0
}
