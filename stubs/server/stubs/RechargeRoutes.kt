/*
 * Part of the shop server's stand-in: topping up the balance. v1/card/topUp/list (seeded cards, table
 * "topUpCard"), v1/tradeOrder/topUp (a trade order, table "tradeOrder"), v1/tradeOrder/pay,
 * v1/tradeOrder/topUp/record, v1/tradeOrder/record/del. Alipay / WeChat Pay are billing services: the
 * trade order stays unpaid until markPaid() (OrderRoutes.kt) stands in for their notification, which
 * credits the card's money and its gift to the user's balance (realMoney).
 */
package stubs

// Trade order status, as RechargeRecordBean reads it: 10 unpaid, 30 paid, 40 cancelled (unpaid too long).
private const val TRADE_UNPAID = 10
private const val TRADE_PAID = 30
private const val TRADE_CANCELLED = 40
private const val TRADE_TIMEOUT = 30 * 60_000L

fun ShopServer.rechargeRoutes() {
    route("v1/card/topUp/list") { _ ->
        state.table("topUpCard").sortedBy { it.double("sellMoney") }
            .map { linkedMapOf("id" to it["id"], "sellMoney" to it["sellMoney"], "giveMoney" to it["giveMoney"]) }
    }

    route("v1/tradeOrder/topUp") { call ->
        val user = call.user
        val card = state.row("topUpCard", call.long("cardId")) ?: throw Fail(ShopServer.FAILED, "充值卡不存在", "This top-up card doesn't exist")
        val payType = call.int("payType")
        PayDesk.checkOnlineType(payType)
        val trade: Row = linkedMapOf("id" to state.nextId(), "userId" to ShopState.idOf(user), "cardId" to ShopState.idOf(card),
            "status" to TRADE_UNPAID, "realMoney" to card.double("sellMoney"), "giveMoney" to card.double("giveMoney"),
            "payType" to payType, "gmtCreate" to System.currentTimeMillis())
        state.table("tradeOrder").add(trade)
        PayDesk.reply(ShopState.idOf(trade), false, payType, trade.double("realMoney"), "TelbeBex top-up")
    }

    route("v1/tradeOrder/pay") { call ->
        val uid = ShopState.idOf(call.user)
        val trade = state.row("tradeOrder", call.long("orderId"))?.takeIf { it.long("userId") == uid }
            ?: throw Fail(ShopServer.FAILED, "订单不存在", "The order doesn't exist")
        expireTrade(trade)
        if (trade.int("status") != TRADE_UNPAID) throw Fail(ShopServer.FAILED, "订单已支付或已取消", "The order is already paid or cancelled")
        val payType = call.int("payType")
        PayDesk.checkOnlineType(payType)
        trade["payType"] = payType
        PayDesk.reply(ShopState.idOf(trade), false, payType, trade.double("realMoney"), "TelbeBex top-up")
    }

    route("v1/tradeOrder/topUp/record") { call ->
        val uid = ShopState.idOf(call.user)
        state.table("tradeOrder").filter { it.long("userId") == uid }.onEach { expireTrade(it) }
            .sortedByDescending { it.long("gmtCreate") }.page(call.page(), call.size())
            .map { linkedMapOf("id" to it["id"], "status" to it["status"], "realMoney" to it["realMoney"], "gmtCreate" to it["gmtCreate"]) }
    }

    route("v1/tradeOrder/record/del") { call ->
        val uid = ShopState.idOf(call.user)
        val ids = call.ids("ids").toSet()
        if (ids.isEmpty()) throw Fail(ShopServer.FAILED, "请选择要删除的记录", "Please choose the records to delete")
        state.table("tradeOrder").removeAll { it.long("userId") == uid && ShopState.idOf(it) in ids }
        null
    }
}

/** An unpaid trade order is cancelled after half an hour. */
private fun expireTrade(trade: Row) {
    if (trade.int("status") == TRADE_UNPAID && System.currentTimeMillis() - trade.long("gmtCreate") > TRADE_TIMEOUT) {
        trade["status"] = TRADE_CANCELLED
    }
}

/** The billing service's notification: the trade order is paid and the balance gets the card's money and gift. */
internal fun ShopServer.rechargeMarkPaid(trade: Row) {
    if (trade.int("status") != TRADE_UNPAID) return
    trade["status"] = TRADE_PAID
    trade["gmtPay"] = System.currentTimeMillis()
    val user = state.row("user", trade.long("userId")) ?: return
    user["realMoney"] = money(user.double("realMoney") + trade.double("realMoney") + trade.double("giveMoney"))
}
