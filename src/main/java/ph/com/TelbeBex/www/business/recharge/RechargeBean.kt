/*
 * Describes one recharge tier: the amount paid and the bonus granted with it, identified by id.
 */
package ph.com.TelbeBex.www.business.recharge

/**
 * 充值卡(充值金额档位)
 */
class RechargeBean {
    var id: Long = 0

    // 充值金额
    var sellMoney: Float = 0f

    // 赠送金额
    var giveMoney: Float = 0f
}
