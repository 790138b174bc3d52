/*
 * Part of the shop server's stand-in: shop orders. v1/order/submit/now|reserve|vitamin|pin turn the cart
 * group's settlement into an order (table "order") and take its lines out of the cart; v1/order/list,
 * after/list, info, pay, cancel, urge, receive, reBuy, plaint, give/coupon; group buying (table "team":
 * v1/order/pin/team/list, v1/order/team/user); vitamin points (v1/user/cash/vitamin, v1/record/vitamin/order,
 * table "vitaminRecord"). A paid order is dispatched to a rider after DeliveryPace.stepMillis (or at once when
 * urged); then each read moves the rider (riderLng/riderLat, read by the socket) towards the customer, where
 * the rider waits until the customer confirms receipt. markPaid() stands in for the Alipay / WeChat Pay
 * notification. Gift coupons come from the coupon types of table "couponType" (40 after an order, 30 on receipt).
 */
package stubs

import java.net.URLEncoder
import java.security.MessageDigest

/** How long a delivery stage lasts before the next read moves it on (tests may shorten it). */
object DeliveryPace {
    @JvmStatic
    var stepMillis = 60_000L
}

/** Payment helpers shared by orders, recharges and express orders. */
object PayDesk {
    const val ALIPAY = 10
    const val WECHAT = 20
    const val BALANCE = 30
    const val ON_DELIVERY = 40
    const val VITAMIN = 50

    /** Refuses like the shop server when the pay password or the balance doesn't allow paying [amount]. */
    fun checkBalance(user: Row, pwd: String?, amount: Double) {
        val set = user.str("payPwd")
        if (set.isNullOrEmpty()) throw Fail(ShopServer.FAILED, "请先设置支付密码", "Please set a pay password first")
        if (pwd != set) throw Fail(ShopServer.FAILED, "支付密码错误", "Wrong pay password")
        if (user.double("realMoney") < amount) throw Fail(ShopServer.FAILED, "余额不足", "Insufficient balance")
    }

    fun payByBalance(user: Row, pwd: String?, amount: Double) {
        checkBalance(user, pwd, amount)
        user["realMoney"] = money(user.double("realMoney") - amount)
    }

    /** Alipay's order string (its biz_content names the trade) or the WeChat Pay link the app shares. */
    fun payInfo(payType: Int, tradeNo: Long, amount: Double, subject: String): String {
        val total = String.format(java.util.Locale.US, "%.2f", amount)
        if (payType == WECHAT) return "https://pay.shop.example/wechat?tradeNo=$tradeNo&amount=$total"
        val biz = "{\"out_trade_no\":\"$tradeNo\",\"total_amount\":\"$total\",\"subject\":\"$subject\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"
        val content = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8") +
            "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + System.currentTimeMillis() + "&version=1.0"
        // The sign here is the lowercase hex SHA-256 of the string, whereas Alipay's RSA2 sign is
        // a Base64 SHA256withRSA signature made with the merchant's private key; the timestamp is
        // also in epoch milliseconds, where Alipay's format is yyyy-MM-dd HH:mm:ss.
        val sign = MessageDigest.getInstance("SHA-256").digest(content.toByteArray()).joinToString("") { "%02x".format(it) }
        return "$content&sign=$sign"
    }

    /** The OrderSubmitBean reply. */
    fun reply(orderId: Long, paid: Boolean, payType: Int, amount: Double, subject: String): Row = linkedMapOf(
        "orderId" to orderId,
        "payStatus" to if (paid) 1 else 0,
        "payType" to payType,
        "payInfo" to if (paid) null else payInfo(payType, orderId, amount, subject),
        "payPrice" to amount,
    )

    fun checkOnlineType(payType: Int) {
        if (payType != ALIPAY && payType != WECHAT) throw Fail(ShopServer.FAILED, "不支持的支付方式", "Unsupported pay type")
    }
}

// Order status (as OrderListBean reads it): 10 unpaid, 20 paid and waiting for a rider, 50 in delivery (the
// rider stays at the door once arrived, until the customer confirms receipt), 70 received (done), 1 cancelled.
// upStatus of group orders: 20 grouping, 30 group complete, 40 group failed.
private const val ORDER_UNPAID = 10
private const val ORDER_PAID = 20
private const val ORDER_DELIVERING = 50
private const val ORDER_DONE = 70
private const val ORDER_CANCELLED = 1
private const val ORDER_GROUPING = 20
private const val ORDER_RIDER_STEPS = 8

private val ORDER_LIST_KEYS = listOf(
    "id", "userId", "mallType", "orderType", "status", "upStatus", "teamId", "addrId", "cityId", "storeId",
    "riderId", "goodsList", "goodsNum", "orderMoney", "orgMoney", "realMoney", "free1", "free2", "remark",
    "deliverTime", "gmtCreate", "gmtUpdate", "gmtEnd",
)
private val ORDER_LINE_KEYS = listOf(
    "id", "nameZh", "nameEn", "nameVe", "titleZh", "titleEn", "titleVe", "imgUrl", "specZh", "specEn", "specVe",
    "wtZh", "wtEn", "wtVe", "sellPrice", "orgPrice", "coinPrice", "pinPrice", "mallType", "goodsType", "cateId",
)

fun ShopServer.orderRoutes() {
    route("v1/order/submit/now") { call -> submitOrder(call, 10) }
    route("v1/order/submit/reserve") { call -> submitOrder(call, 20) }
    route("v1/order/submit/vitamin") { call -> submitOrder(call, 30) }
    route("v1/order/submit/pin") { call -> submitOrder(call, 40) }

    route("v1/order/list") { call ->
        val type = call.intOr("type", 0)
        userOrders(ShopState.idOf(call.user)).filter { o ->
            val s = o.int("status")
            when (type) {
                2 -> o.int("upStatus") == ORDER_GROUPING && s != ORDER_CANCELLED
                10 -> s == ORDER_UNPAID
                20 -> s in ORDER_PAID until ORDER_DELIVERING && o.int("upStatus") != ORDER_GROUPING
                30 -> s == ORDER_DELIVERING
                40 -> s >= 60
                50 -> s == ORDER_CANCELLED
                else -> true
            }
        }.page(call.page(), call.size()).map { orderListView(it) }
    }

    route("v1/order/after/list") { call ->
        userOrders(ShopState.idOf(call.user)).filter { it.int("status") in 60..80 }
            .page(call.page(), call.size()).map { orderListView(it) }
    }

    route("v1/order/info") { call -> orderDetailView(ownOrder(call)) }

    route("v1/order/pay") { call ->
        val user = call.user
        val order = ownOrder(call)
        if (order.int("status") != ORDER_UNPAID) throw Fail(ShopServer.FAILED, "订单已支付或已取消", "The order is already paid or cancelled")
        val payType = call.int("payType")
        val amount = order.double("realMoney")
        when (payType) {
            PayDesk.BALANCE -> PayDesk.payByBalance(user, call.strOr("payPwd"), amount)
            PayDesk.ON_DELIVERY -> {}
            else -> PayDesk.checkOnlineType(payType)
        }
        order["payType"] = payType
        val paid = payType == PayDesk.BALANCE || payType == PayDesk.ON_DELIVERY
        if (paid) orderPaid(order)
        PayDesk.reply(ShopState.idOf(order), paid, payType, amount, "TelbeBex order")
    }

    route("v1/order/cancel") { call ->
        val order = ownOrder(call)
        val s = order.int("status")
        if (s != ORDER_UNPAID && s != ORDER_PAID) throw Fail(ShopServer.FAILED, "订单已配送，不能取消", "The order is on its way and can't be cancelled")
        cancelOrder(order)
        ShopState.idOf(order)
    }

    route("v1/order/urge") { call ->
        val order = ownOrder(call)
        when (order.int("status")) {
            ORDER_PAID -> if (order.int("upStatus") == ORDER_GROUPING) {
                throw Fail(ShopServer.FAILED, "拼团还未成功", "The group isn't complete yet")
            } else dispatchRider(order)
            ORDER_DELIVERING -> {}
            else -> throw Fail(ShopServer.FAILED, "当前订单不能催单", "This order can't be urged now")
        }
        order["urgeNum"] = order.int("urgeNum") + 1
        null
    }

    route("v1/order/receive") { call ->
        val user = call.user
        val order = ownOrder(call)
        if (order.int("status") != ORDER_DELIVERING) throw Fail(ShopServer.FAILED, "订单还未配送", "The order isn't on its way yet")
        order["status"] = ORDER_DONE
        order["gmtUpdate"] = System.currentTimeMillis()
        giftCoupon(user, 30, order.double("realMoney"))
    }

    route("v1/order/reBuy") { call ->
        val uid = ShopState.idOf(call.user)
        val order = ownOrder(call)
        val mallType = order.int("mallType")
        if (mallType != 10 && mallType != 20) throw Fail(ShopServer.FAILED, "该订单不能再次购买", "This order can't be bought again")
        val cart = state.table("cart")
        var added = 0
        for (line in orderLinesOf(order)) {
            val goodsId = line.long("id")
            if (state.row("goods", goodsId) == null) continue
            val row = cart.find { it.long("userId") == uid && it.int("mallType") == mallType && it.long("goodsId") == goodsId }
            if (row != null) {
                row["goodsNum"] = row.int("goodsNum") + line.int("goodsNum")
                row["selected"] = 1
            } else {
                cart.add(linkedMapOf("id" to state.nextId(), "userId" to uid, "mallType" to mallType, "goodsId" to goodsId,
                    "goodsNum" to line.int("goodsNum"), "selected" to 1, "gmtCreate" to System.currentTimeMillis()))
            }
            added++
        }
        if (added == 0) throw Fail(ShopServer.FAILED, "商品已下架", "These goods are no longer on sale")
        mallType
    }

    route("v1/order/plaint") { call ->
        val order = ownOrder(call)
        if (order.int("status") != ORDER_DELIVERING && order.int("status") != ORDER_DONE) {
            throw Fail(ShopServer.FAILED, "订单还未配送，不能投诉", "You can complain once the order is delivered")
        }
        val cause = call.strOr("cause")?.trim() ?: throw Fail(ShopServer.FAILED, "请填写投诉内容", "Please describe the problem")
        state.table("plaint").add(linkedMapOf("id" to state.nextId(), "orderId" to ShopState.idOf(order),
            "userId" to order.long("userId"), "riderId" to order.long("riderId"),
            "gradeRider" to call.intOr("gradeRider", 0).coerceIn(0, 10), "cause" to cause, "gmtCreate" to System.currentTimeMillis()))
        null
    }

    route("v1/order/give/coupon") { call ->
        val user = call.user
        val order = ownOrder(call)
        // The reward for a placed (paid or cash-on-delivery) order, given once
        if (order["submitCoupon"] == null && order.int("status") != ORDER_UNPAID && order.int("status") != ORDER_CANCELLED) {
            order["submitCoupon"] = giftCoupon(user, 40, order.double("realMoney"))
        }
        order["submitCoupon"]
    }

    route("v1/order/pin/team/list") { _ ->
        state.table("team").onEach { checkTeam(it) }.filter { it.int("status") == 10 }
            .mapNotNull { teamHallView(it) }.sortedBy { it.long("gmtEnd") }
    }

    route("v1/order/team/user") { call ->
        val order = ownOrder(call)
        val team = state.row("team", order.long("teamId")) ?: return@route emptyList<Row>()
        teamMembersOf(ShopState.idOf(team)).mapNotNull { o ->
            state.row("user", o.long("userId"))?.let { u ->
                linkedMapOf("id" to ShopState.idOf(u), "userNick" to u["userNick"], "userAvatar" to u["userAvatar"],
                    "onTeam" to if (ShopState.idOf(u) == team.long("leaderId")) 1 else 0)
            }
        }
    }

    route("v1/user/cash/vitamin") { call ->
        val user = call.user
        val vitamin = call.double("vitamin")
        if (vitamin <= 0) throw Fail(ShopServer.FAILED, "请输入兑换数量", "Please enter how many vitamins to exchange")
        if (user.double("vitamin") < vitamin) throw Fail(ShopServer.FAILED, "维生素不足", "Not enough vitamins")
        @Suppress("UNCHECKED_CAST")
        val config = state.seedObject("appInfo")["configMap"] as? Map<String, Any?>
        val rate = config?.str("vitamin_to_fruit_coin")?.toDoubleOrNull() ?: 2.0
        user["vitamin"] = user.double("vitamin") - vitamin
        user["realMoney"] = money(user.double("realMoney") + vitamin * rate)
        addVitaminRecord(ShopState.idOf(user), 20, 0, vitamin, "兑换果币", "Exchanged for fruit coins")
        null
    }

    route("v1/record/vitamin/order") { call ->
        val uid = ShopState.idOf(call.user)
        state.table("vitaminRecord").filter { it.long("userId") == uid }.sortedByDescending { it.long("gmtCreate") }
            .page(call.page(), call.size())
    }
}

/** Sets a shop order, recharge or express order paid as the Alipay / WeChat Pay notification would (tests call it). */
fun ShopServer.markPaid(orderId: Long) {
    synchronized(state) {
        val order = state.row("order", orderId)
        if (order != null) {
            if (order.int("status") == ORDER_UNPAID) orderPaid(order)
            return
        }
        state.row("tradeOrder", orderId)?.let { rechargeMarkPaid(it); return }
        state.row("epOrder", orderId)?.let { expressMarkPaid(it) }
    }
}

@Suppress("UNCHECKED_CAST")
private fun rowList(value: Any?): List<Map<String, Any?>> = (value as? List<Map<String, Any?>>).orEmpty()

private fun orderLinesOf(order: Map<String, Any?>) = rowList(order["goodsList"])

private fun orderLineNum(line: Map<String, Any?>) = line.int("goodsNum").takeIf { it > 0 } ?: line.int("num").coerceAtLeast(1)

private fun ShopServer.submitOrder(call: Call, type: Int): Any {
    val user = call.user
    val uid = ShopState.idOf(user)
    val sub = settlement(call, type)
    val lines = rowList(sub["goodsList"])
    if (lines.isEmpty()) throw Fail(ShopServer.FAILED, "请选择要购买的商品", "Please choose the goods to buy")
    val addr = state.row("address", call.longOr("addrId", 0))?.takeIf { it.long("userId") == uid }
        ?: throw Fail(ShopServer.FAILED, "请选择收货地址", "Please choose a delivery address")
    // The settlement has priced the lines and checked the coupon (the user's stored coupon row) and the vitamins.
    @Suppress("UNCHECKED_CAST")
    val coupon = if (type == 30) null else sub["coupon"] as? Row
    val couponMoney = money(sub.double("couponMoney"))
    val real = if (type == 30) 0.0 else money(sub.double("payPrice").coerceAtLeast(0.0))
    val vitamin = if (type == 30) sub.double("coinPrice") else 0.0
    val total = sub.double("totalPrice")
    val payType = if (type == 30) PayDesk.VITAMIN else call.int("payType")
    // Everything that can refuse the order comes before anything changes.
    when {
        type == 30 -> if (user.double("vitamin") < vitamin) throw Fail(ShopServer.FAILED, "维生素不足", "Not enough vitamins")
        payType == PayDesk.BALANCE -> PayDesk.checkBalance(user, call.strOr("payPwd"), real)
        payType == PayDesk.ON_DELIVERY -> {}
        else -> PayDesk.checkOnlineType(payType)
    }
    val team = if (type == 40) teamForOrder(call, user, sub.long("pinId"), lines[0]) else null

    val now = System.currentTimeMillis()
    val goodsList = lines.map { l ->
        val row: Row = linkedMapOf()
        for (k in ORDER_LINE_KEYS) if (l[k] != null) row[k] = l[k]
        val unit = if (type == 30) 0.0 else l.double("sellPrice")
        row["goodsNum"] = orderLineNum(l)
        row["buyerPrice"] = money(unit)
        row["sumPrice"] = money(unit * orderLineNum(l))
        row
    }
    val goodsMoney = if (type == 30) 0.0 else money(total + sub.double("freePrice"))
    val order: Row = linkedMapOf(
        "id" to state.nextId(), "userId" to uid, "mallType" to type, "orderType" to call.intOr("orderType", 0),
        "status" to ORDER_UNPAID, "upStatus" to 0, "teamId" to (team?.let { ShopState.idOf(it) } ?: 0L),
        "addrId" to ShopState.idOf(addr), "cityId" to addr.long("cityId"), "storeId" to orderStore(addr.long("cityId"))?.let { ShopState.idOf(it) },
        "addrInfo" to state.copy(addr), "goodsList" to goodsList, "goodsNum" to goodsList.sumOf { it.int("goodsNum") },
        "orderMoney" to goodsMoney, "orgMoney" to goodsMoney, "realMoney" to real, "free1" to couponMoney,
        "free2" to vitamin, "couponId" to (coupon?.let { ShopState.idOf(it) } ?: 0L), "payType" to payType, "deliverTime" to call.strOr("time"),
        "remark" to call.strOr("remark"), "gmtCreate" to now, "gmtUpdate" to now, "gmtEnd" to (team?.long("gmtEnd") ?: 0L),
    )
    state.table("order").add(order)
    val orderId = ShopState.idOf(order)

    // The ordered goods leave the cart and the stock; the coupon is used up.
    if (type == 10 || type == 20) {
        val cartIds = lines.map { it.long("cartId") }.toSet()
        val goodsIds = lines.map { it.long("id") }.toSet()
        state.table("cart").removeAll {
            it.long("userId") == uid && (ShopState.idOf(it) in cartIds || (it.int("mallType") == type && it.long("goodsId") in goodsIds))
        }
    }
    orderStock(goodsList, -1)
    coupon?.set("status", 20)

    val paid = when {
        type == 30 -> {
            user["vitamin"] = user.double("vitamin") - vitamin
            addVitaminRecord(uid, 10, orderId, vitamin, goodsList[0].str("nameZh"), goodsList[0].str("nameEn"))
            true
        }
        payType == PayDesk.BALANCE -> {
            PayDesk.payByBalance(user, call.strOr("payPwd"), real)
            true
        }
        else -> payType == PayDesk.ON_DELIVERY || real <= 0
    }
    if (paid) orderPaid(order)
    return PayDesk.reply(orderId, paid, payType, real, "TelbeBex order")
}

private fun ShopServer.userOrders(uid: Long): List<Row> =
    state.table("order").filter { it.long("userId") == uid }.onEach { advanceOrder(it) }.sortedByDescending { it.long("gmtCreate") }

private fun ShopServer.ownOrder(call: Call): Row {
    val uid = ShopState.idOf(call.user)
    val order = state.row("order", call.long("orderId"))?.takeIf { it.long("userId") == uid }
        ?: throw Fail(ShopServer.FAILED, "订单不存在", "The order doesn't exist")
    advanceOrder(order)
    return order
}

private fun ShopServer.orderListView(order: Row): Row {
    val view: Row = linkedMapOf()
    for (k in ORDER_LIST_KEYS) view[k] = order[k]
    state.row("team", order.long("teamId"))?.let { team ->
        view["userNeed"] = team.int("userNeed")
        view["userNow"] = teamMembersOf(ShopState.idOf(team)).size
    }
    return view
}

private fun ShopServer.orderDetailView(order: Row): Row {
    val view = orderListView(order)
    view["addrInfo"] = order["addrInfo"]
    view["payType"] = order["payType"]
    view["riderNick"] = order["riderNick"]
    view["riderPhone"] = order["riderPhone"]
    if (order["riderLng"] != null) view["riderSite"] = linkedMapOf("cordLng" to order["riderLng"], "cordLat" to order["riderLat"])
    val (lng, lat) = storePlace(order)
    view["storeInfo"] = linkedMapOf("cordLng" to lng, "cordLat" to lat)
    if (view["userNeed"] != null) view["pinProg"] = linkedMapOf("pinUserNeed" to view["userNeed"], "pinUserNow" to view["userNow"])
    return view
}

private fun ShopServer.orderStore(cityId: Long): Row? =
    state.table("store").let { stores -> stores.find { it.long("cityId") == cityId } ?: stores.firstOrNull() }

private fun ShopServer.storePlace(order: Row): Pair<Double, Double> {
    val store = state.row("store", order.long("storeId")) ?: return Pair(120.9842, 14.5995)
    return Pair(store.double("cordLng"), store.double("cordLat"))
}

/** A paid (or cash-on-delivery) order waits for its rider; a group order first waits for its group. */
private fun ShopServer.orderPaid(order: Row) {
    val now = System.currentTimeMillis()
    order["status"] = ORDER_PAID
    order["paidAt"] = now
    order["gmtUpdate"] = now
    state.row("team", order.long("teamId"))?.let { team ->
        order["upStatus"] = ORDER_GROUPING
        checkTeam(team)
    }
}

/** Moves an order on as time passes: dispatch to a rider, then the rider's ride (one leg per read). */
private fun ShopServer.advanceOrder(order: Row) {
    state.row("team", order.long("teamId"))?.let { checkTeam(it) }
    when (order.int("status")) {
        ORDER_PAID -> if (order.int("upStatus") != ORDER_GROUPING &&
            System.currentTimeMillis() - order.long("paidAt") >= DeliveryPace.stepMillis) dispatchRider(order)
        ORDER_DELIVERING -> {
            val (lng, lat) = storePlace(order)
            val step = (order.int("riderStep") + 1).coerceAtMost(ORDER_RIDER_STEPS)
            order["riderStep"] = step
            order["riderLng"] = lng + 0.012 * step / ORDER_RIDER_STEPS
            order["riderLat"] = lat + 0.009 * step / ORDER_RIDER_STEPS
        }
    }
}

private fun ShopServer.dispatchRider(order: Row) {
    val riders = state.table("rider")
    val rider = if (riders.isEmpty()) null else riders[(ShopState.idOf(order) % riders.size).toInt()]
    val (lng, lat) = storePlace(order)
    order["status"] = ORDER_DELIVERING
    order["riderId"] = rider?.let { ShopState.idOf(it) } ?: 0L
    order["riderNick"] = rider?.get("riderNick")
    order["riderPhone"] = rider?.get("riderPhone")
    order["riderStep"] = 0
    order["riderLng"] = lng
    order["riderLat"] = lat
    order["gmtUpdate"] = System.currentTimeMillis()
}

private fun ShopServer.cancelOrder(order: Row) {
    if (order.int("status") != ORDER_UNPAID) refundOrder(order)
    order["status"] = ORDER_CANCELLED
    if (order.int("upStatus") == ORDER_GROUPING) order["upStatus"] = 40
    state.row("coupon", order.long("couponId"))?.takeIf { it.int("status") == 20 }?.set("status", 10)
    order["gmtUpdate"] = System.currentTimeMillis()
    orderStock(orderLinesOf(order), 1)
}

/** Gives back what the balance or the vitamins paid (Alipay / WeChat refunds are the billing services' job). */
private fun ShopServer.refundOrder(order: Row) {
    val user = state.row("user", order.long("userId")) ?: return
    when (order.int("payType")) {
        PayDesk.BALANCE -> user["realMoney"] = money(user.double("realMoney") + order.double("realMoney"))
        PayDesk.VITAMIN -> user["vitamin"] = user.double("vitamin") + order.double("free2")
    }
}

private fun ShopServer.orderStock(lines: List<Map<String, Any?>>, sign: Int) {
    for (l in lines) {
        val goods = state.row("goods", l.long("id")) ?: continue
        val stock = goods["stockNum"] as? Number ?: continue
        if (stock.toLong() >= 0) goods["stockNum"] = (stock.toLong() + sign * orderLineNum(l)).coerceAtLeast(0)
    }
}

private fun ShopServer.addVitaminRecord(uid: Long, type: Int, orderId: Long, vitamin: Double, nameZh: String?, nameEn: String?) {
    state.table("vitaminRecord").add(linkedMapOf("id" to state.nextId(), "recordType" to type, "userId" to uid,
        "orderId" to orderId, "coinMoney" to Math.round(vitamin).toInt(), "nameZh" to nameZh, "nameEn" to nameEn,
        "gmtCreate" to System.currentTimeMillis()))
}

/**
 * A coupon of the seeded coupon types of [couponType] (40 after an order, 30 on receiving one): the biggest tier
 * the order's amount reaches, else the smallest; none when the app settings turn gifts off.
 */
private fun ShopServer.giftCoupon(user: Row, couponType: Int, orderMoney: Double): Row? {
    val config = state.seedObject("appInfo")["configMap"] as? Map<*, *>
    if (config?.get("need_give_coupon")?.toString() == "0") return null
    val types = state.table("couponType").filter { it.int("type") == couponType }.sortedBy { it.double("fullMoney") }
    val type = types.lastOrNull { it.double("fullMoney") <= orderMoney } ?: types.firstOrNull() ?: return null
    return giveCoupon(user, ShopState.idOf(type))
}

// Group buying: a team is opened by the first order of a group goods and is complete when userNeed orders are paid.

private fun ShopServer.teamForOrder(call: Call, user: Row, pinId: Long, line: Map<String, Any?>): Row {
    // The settlement has checked that a team to join is open, not full and new to the user.
    state.row("team", call.longOr("teamId", 0))?.let { return it }
    val now = System.currentTimeMillis()
    val need = line.int("pinNum").takeIf { it > 1 } ?: state.row("goods", line.long("id"))?.int("pinNum") ?: 2
    val team: Row = linkedMapOf("id" to state.nextId(), "pinId" to pinId, "goodsId" to line.long("id"),
        "leaderId" to ShopState.idOf(user), "userNeed" to need.coerceAtLeast(2), "status" to 10,
        "gmtCreate" to now, "gmtEnd" to now + 24 * 3600_000L)
    state.table("team").add(team)
    return team
}

/** The paid orders of a team. */
private fun ShopServer.teamMembersOf(teamId: Long): List<Row> =
    state.table("order").filter { it.long("teamId") == teamId && it.int("status") != ORDER_UNPAID && it.int("status") != ORDER_CANCELLED }

/** Completes a full team (its orders go on to delivery) or ends an expired one (its orders are cancelled and refunded). */
private fun ShopServer.checkTeam(team: Row) {
    if (team.int("status") != 10) return
    val teamId = ShopState.idOf(team)
    val members = teamMembersOf(teamId)
    val now = System.currentTimeMillis()
    if (members.size >= team.int("userNeed")) {
        team["status"] = 20
        members.forEach { it["upStatus"] = 30; it["paidAt"] = now }
    } else if (now > team.long("gmtEnd")) {
        team["status"] = 30
        state.table("order").filter { it.long("teamId") == teamId && it.int("status") != ORDER_CANCELLED }.forEach { cancelOrder(it) }
    }
}

private fun ShopServer.teamHallView(team: Row): Row? {
    val teamId = ShopState.idOf(team)
    val members = teamMembersOf(teamId)
    if (members.isEmpty()) return null
    val leader = state.row("user", team.long("leaderId"))
    val goods: Map<String, Any?> = state.row("goods", team.long("goodsId")) ?: orderLinesOf(members[0]).firstOrNull() ?: emptyMap()
    val view: Row = linkedMapOf("teamId" to teamId, "userId" to team.long("leaderId"), "userNick" to leader?.get("userNick"),
        "userAvatar" to leader?.get("userAvatar"), "userNeed" to team.int("userNeed"), "userNow" to members.size,
        "gmtEnd" to team.long("gmtEnd"), "id" to team.long("goodsId"))
    for (k in listOf("nameZh", "nameEn", "nameVe", "titleZh", "titleEn", "titleVe", "specZh", "specEn", "specVe",
        "wtZh", "wtEn", "wtVe", "imgUrl")) view[k] = goods[k]
    return view
}
