/*
 * Part of the shop server's stand-in: the shopping cart calls (v1/cart/...), one cart per user and mall type
 * (now 10, reserve 20) in table "cart" (id = cartId, userId, mallType, goodsId, goodsNum, selected), and the
 * settlement (v1/cart/settle/now, reserve, vitamin, pin) that prices an order for the submit screen, which
 * the order calls (v1/order/submit/...) reuse through settlement().
 */
package stubs

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

private const val NO = ShopServer.FAILED

/** The SubmitBean fields that settlement() gives the app. */
private val SUBMIT_KEYS = listOf("addrInfo", "couponList", "goodsList", "timeList", "totalPrice", "freePrice", "free2")

private fun ShopServer.lines(user: Row, mallType: Int): List<Row> =
    state.table("cart").filter { it.long("userId") == ShopState.idOf(user) && it.int("mallType") == mallType }

private fun ShopServer.goodsOfLine(line: Row): Row? = state.row("goods", line.long("goodsId"))

/** A cart line can be bought while its goods is on sale and not sold out. */
private fun ShopServer.lineValid(line: Row): Boolean =
    goodsOfLine(line)?.let { it.int("mallType") == line.int("mallType") && it.int("stockNum") != 0 } ?: false

/** A cart line as the app's CartItemBean. */
private fun ShopServer.cartItem(line: Row): Row {
    val item = goodsOfLine(line)?.let(::catalogItem) ?: linkedMapOf<String, Any?>("id" to line["goodsId"])
    item["mallType"] = line["mallType"]
    item["cartId"] = line["id"]
    item["goodsNum"] = line["goodsNum"]
    item["selected"] = line["selected"]
    item["valid"] = if (lineValid(line)) 1 else 0
    return item
}

private fun goodsName(goods: Row) = Pair(goods.str("nameZh") ?: "", goods.str("nameEn") ?: goods.str("nameZh") ?: "")

/** Refuses a quantity that the goods' stock or purchase limit doesn't allow. */
private fun checkQuantity(goods: Row, num: Int) {
    val (zh, en) = goodsName(goods)
    val stock = goods.int("stockNum")
    if (stock == 0 || (stock != -100 && num > stock)) throw Fail(NO, "${zh}库存不足", "Not enough stock of $en")
    val lim = goods.int("buyLim")
    if (lim in 1 until num) throw Fail(NO, "${zh}每人限购${lim}件", "$en is limited to $lim per customer")
}

/** v1/cart/add/goods/...: type 1 adds num, 2 takes num away (the line goes at 0), anything else sets num. */
private fun ShopServer.cartChange(call: Call, mallType: Int): Any? {
    val user = call.user
    val goodsId = call.long("goodsId")
    val num = call.intOr("num", 1)
    val type = call.intOr("type", 1)
    val goods = state.row("goods", goodsId) ?: throw Fail(NO, "商品不存在或已下架", "This product is no longer available")
    if (goods.int("mallType") != mallType) throw Fail(NO, "该商品不能加入此购物车", "This product can't go in this cart")
    val cart = state.table("cart")
    val line = lines(user, mallType).find { it.long("goodsId") == goodsId }
    if (line == null && type == 2) throw Fail(NO, "购物车中没有该商品", "This product isn't in your cart")
    val old = line?.int("goodsNum") ?: 0
    val target = when (type) {
        1 -> old + num
        2 -> old - num
        else -> num
    }
    if (target <= 0) {
        line?.let { cart.remove(it) }
        return null
    }
    if (target > old) checkQuantity(goods, target)
    if (line == null) {
        cart.add(linkedMapOf(
            "id" to state.nextId(), "userId" to ShopState.idOf(user), "mallType" to mallType, "goodsId" to goodsId,
            "goodsNum" to target, "selected" to 1, "gmtCreate" to System.currentTimeMillis()
        ))
    } else {
        line["goodsNum"] = target
    }
    return null
}

private fun ShopServer.cartList(call: Call, mallType: Int): Row {
    val items = lines(call.user, mallType).sortedByDescending { it.long("gmtCreate") }.map { cartItem(it) }
    val (valid, invalid) = items.partition { it.int("valid") == 1 }
    return linkedMapOf(
        "selAll" to if (valid.isNotEmpty() && valid.all { it.int("selected") == 1 }) 1 else 0,
        "goodsList" to valid,
        "invalidList" to invalid
    )
}

private fun ShopServer.userLines(call: Call, name: String): List<Row> {
    val ids = call.ids(name)
    return state.table("cart").filter { it.long("userId") == ShopState.idOf(call.user) && it.long("id") in ids }
        .ifEmpty { throw Fail(NO, "请选择商品", "Please choose products") }
}

private fun ShopServer.mallLines(call: Call): List<Row> =
    lines(call.user, call.int("mallType")).ifEmpty { throw Fail(NO, "购物车是空的", "Your cart is empty") }

/** Delivery days and hour slots: today's remaining hours and tomorrow for now, the next three days for reserve. */
private fun timeList(type: Int): List<Row> {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    val days = if (type == 20) 1..3 else 0..1
    return days.mapNotNull { d ->
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, d) }
        val first = if (d == 0) maxOf(hour + 1, 9) else 9
        val times = (first until 21).map { String.format(Locale.US, "%02d:00-%02d:00", it, it + 1) }
        if (times.isEmpty()) null else linkedMapOf<String, Any?>("day" to format.format(day.time), "times" to times)
    }
}

/** The amount of the lines that a coupon counts: all of them, or those of its goods for a goods coupon. */
private fun ShopServer.couponBase(coupon: Row, goodsList: List<Row>): Double {
    val ids = if (coupon.int("useType") == 20) catalogIds(state.row("couponType", coupon.long("couponId"))?.get("goodsIds")) else null
    return goodsList.filter { ids == null || it.long("id") in ids }.sumOf { it.double("sellPrice") * it.int("goodsNum") }
}

/**
 * Prices an order as the submit screen shows it (the app's SubmitBean) for the logged-in user. type as the
 * screen's extra_type: 10 now / 20 reserve (the cart lines named by cartIds, else the selected ones),
 * 30 vitamin (goodsId, else the first of cartIds), 40 group buy (pinId, else the first of cartIds; teamId to
 * join an open team of table "team"). The address is addrId's (table
 * "address"), else the user's default one, else the first; the coupons are the user's usable ones, best first.
 * Besides the SubmitBean fields (addrInfo, couponList, goodsList, timeList, totalPrice, freePrice, free2) the row
 * holds, for the order calls: type, userId, cartIds (the cart lines priced), coupon (the user's stored coupon row
 * that the call's couponId names, refused when it can't be used; null without couponId), couponMoney, payPrice
 * (what is left to pay), coinPrice (the vitamins a vitamin order costs), pinId and teamId.
 */
fun ShopServer.settlement(call: Call, type: Int): Row {
    val user = call.user
    val ids = call.ids("cartIds")
    val goodsList = ArrayList<Row>()
    var cartIds = emptyList<Long>()
    var pinId = 0L
    val teamId = call.longOr("teamId", 0)
    when (type) {
        10, 20 -> {
            val all = lines(user, type)
            val chosen = if (ids.isEmpty()) all.filter { it.int("selected") == 1 } else all.filter { it.long("id") in ids }
            if (chosen.isEmpty()) throw Fail(NO, "请选择要结算的商品", "Please choose the products to check out")
            for (line in chosen) {
                val goods = goodsOfLine(line)?.takeIf { it.int("mallType") == type }
                    ?: throw Fail(NO, "有商品已下架，请重新选择", "A product is no longer available, please choose again")
                checkQuantity(goods, line.int("goodsNum"))
                goodsList.add(cartItem(line))
            }
            cartIds = chosen.map { it.long("id") }
        }
        30 -> {
            val goods = state.row("goods", call.longOr("goodsId", ids.firstOrNull() ?: 0))?.takeIf { it.double("coinPrice") > 0 }
                ?: throw Fail(NO, "商品不存在或已下架", "This product is no longer available")
            checkQuantity(goods, 1)
            if (user.double("vitamin") < goods.double("coinPrice")) throw Fail(NO, "维生素不足", "Not enough vitamins")
            goodsList.add(catalogItem(goods).also { it["cartId"] = goods["id"]; it["goodsNum"] = 1 })
        }
        40 -> {
            pinId = call.longOr("pinId", 0)
            if (teamId > 0) {
                // Teams are the order calls' (table "team"); their members are the team's orders (10 unpaid, 1 cancelled)
                val team = state.row("team", teamId)?.takeIf { it.int("status") == 10 && it.long("gmtEnd") > System.currentTimeMillis() }
                    ?: throw Fail(NO, "该团已结束", "This group has ended")
                val orders = state.table("order").filter { it.long("teamId") == teamId && it.int("status") != 1 }
                if (orders.any { it.long("userId") == ShopState.idOf(user) }) throw Fail(NO, "您已参加该团", "You are already in this group")
                if (orders.count { it.int("status") != 10 } >= team.int("userNeed")) throw Fail(NO, "该团已满", "This group is full")
                pinId = team.long("pinId")
            }
            if (pinId <= 0) pinId = ids.firstOrNull() ?: 0
            val goods = state.table("goods").find { pinId > 0 && it.long("pinId") == pinId }
                ?: throw Fail(NO, "拼团商品不存在", "This group buy doesn't exist")
            checkQuantity(goods, 1)
            goodsList.add(catalogItem(goods).also { it["sellPrice"] = goods["pinPrice"]; it["cartId"] = pinId; it["goodsNum"] = 1 })
        }
        else -> throw Fail(NO, "订单类型错误", "Unknown order type")
    }

    val sell = money(goodsList.sumOf { it.double("sellPrice") * it.int("goodsNum") })
    val org = money(goodsList.sumOf { maxOf(it.double("orgPrice"), it.double("sellPrice")) * it.int("goodsNum") })
    val coin = money(goodsList.sumOf { it.double("coinPrice") * it.int("goodsNum") })
    val total = if (type == 30) 0.0 else sell

    val coupons = if (type == 30) emptyList<Row>() else couponRowsOf(user)
        .filter { couponUsable(it) && it.int("itemType") == 10 && couponBase(it, goodsList).let { base -> base > 0 && base >= it.double("fullMoney") } }
        .sortedByDescending { it.double("freeMoney") }
    val coupon = if (call.has("couponId")) {
        coupons.find { it.long("id") == call.long("couponId") } ?: throw Fail(NO, "该优惠券不能使用", "This coupon can't be used")
    } else null
    val couponMoney = money(minOf(coupon?.double("freeMoney") ?: 0.0, total))

    val addresses = state.table("address").filter { it.long("userId") == ShopState.idOf(user) }
    val address = if (call.has("addrId")) {
        addresses.find { it.long("id") == call.long("addrId") } ?: throw Fail(NO, "收货地址不存在", "Address not found")
    } else addresses.find { it.int("defOn") == 1 } ?: addresses.firstOrNull()

    return linkedMapOf(
        "addrInfo" to address?.let { state.copy(it) },
        "couponList" to coupons.map(::couponBean),
        "goodsList" to goodsList,
        "timeList" to timeList(type),
        "totalPrice" to total,
        "freePrice" to if (type == 30) 0.0 else money(org - sell),
        "free2" to if (type == 30) coin else 0.0,
        "type" to type,
        "userId" to ShopState.idOf(user),
        "cartIds" to cartIds,
        "coupon" to coupon,
        "couponMoney" to couponMoney,
        "payPrice" to money(total - couponMoney),
        "coinPrice" to coin,
        "pinId" to pinId,
        "teamId" to teamId
    )
}

fun ShopServer.cartRoutes() {
    route("v1/cart/add/goods/now") { call -> cartChange(call, 10) }
    route("v1/cart/add/goods/reserve") { call -> cartChange(call, 20) }

    // Per mall type: how many kinds of goods, and each goods' quantity
    route("v1/cart/num/map") { call ->
        val user = call.user
        fun num(mallType: Int) = lines(user, mallType).let { l ->
            linkedMapOf("totalNum" to l.size, "numMap" to l.associate { it.long("goodsId").toString() to it.int("goodsNum") })
        }
        linkedMapOf("nowCartNum" to num(10), "reserveCartNum" to num(20))
    }

    route("v1/cart/list/now") { call -> cartList(call, 10) }
    route("v1/cart/list/reserve") { call -> cartList(call, 20) }

    route("v1/cart/hot/module") { moduleViews(10, 20) }

    // Goods in stock that aren't in the user's carts yet
    route("v1/cart/like/goods") { call ->
        val inCart = call.userOrNull()?.let { u -> state.table("cart").filter { it.long("userId") == ShopState.idOf(u) }.map { it.long("goodsId") } }
            ?: emptyList()
        shopGoods().filter { it.int("stockNum") != 0 && it.long("id") !in inCart }.take(10).map(::catalogItem)
    }

    route("v1/cart/select/use") { call ->
        val selected = if (call.int("selected") == 1) 1 else 0
        userLines(call, "cartIds").forEach { it["selected"] = selected }
        null
    }

    route("v1/cart/select/all") { call ->
        val selected = if (call.int("selected") == 1) 1 else 0
        mallLines(call).forEach { it["selected"] = selected }
        null
    }

    route("v1/cart/del") { call ->
        val gone = userLines(call, "ids")
        state.table("cart").removeAll { line -> gone.any { it === line } }
        null
    }

    route("v1/cart/del/all") { call ->
        val gone = mallLines(call)
        state.table("cart").removeAll { line -> gone.any { it === line } }
        null
    }

    route("v1/cart/settle/now") { call -> settlement(call, 10).filterKeys { it in SUBMIT_KEYS } }
    route("v1/cart/settle/reserve") { call -> settlement(call, 20).filterKeys { it in SUBMIT_KEYS } }
    route("v1/cart/settle/vitamin") { call -> settlement(call, 30).filterKeys { it in SUBMIT_KEYS } }
    route("v1/cart/settle/pin") { call -> settlement(call, 40).filterKeys { it in SUBMIT_KEYS } }
}
