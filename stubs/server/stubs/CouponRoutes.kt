/*
 * Part of the shop server's stand-in: the coupon calls (v1/coupon/my/list, type/list, info, del,
 * my/list/valid, goods/list) over the seeded coupon types (table couponType: type 40 given after an order,
 * 20 for sharing, 30 on receiving an order) and the users' coupons (table coupon), and giveCoupon(), with
 * which the order and share calls hand a coupon out. Coupon states: 10 usable, 20 used, 30 expired.
 */
package stubs

private const val DAY = 86_400_000L

/** The user's coupons (not deleted), a coupon past its end marked expired. */
fun ShopServer.couponRowsOf(user: Row): List<Row> {
    val now = System.currentTimeMillis()
    return state.table("coupon").filter { it.long("userId") == ShopState.idOf(user) }.onEach {
        if (it.int("status") == 10 && it.long("validEnd") < now) it["status"] = 30
    }
}

/** Whether the coupon can be used now. */
fun couponUsable(coupon: Row): Boolean {
    val now = System.currentTimeMillis()
    return coupon.int("status") == 10 && coupon.long("validStart") <= now && now <= coupon.long("validEnd")
}

/** A user's coupon as the app's CouponBean. */
fun couponBean(coupon: Row): Row {
    val bean = LinkedHashMap<String, Any?>()
    for (key in listOf("id", "couponId", "typeName", "itemType", "useType", "fullMoney", "freeMoney", "validStart", "validEnd", "status")) {
        bean[key] = coupon[key]
    }
    val left = coupon.long("validEnd") - System.currentTimeMillis()
    bean["yuDay"] = if (coupon.int("status") == 10 && left > 0) ((left + DAY - 1) / DAY).toInt() else 0
    return bean
}

/** A coupon type as the app's CouponBean, valid from now on for its validDays. */
private fun typeBean(type: Row): Row {
    val now = System.currentTimeMillis()
    return couponBean(linkedMapOf(
        "id" to type["id"], "couponId" to type["id"], "typeName" to type["typeName"], "itemType" to type["itemType"],
        "useType" to type["useType"], "fullMoney" to type["fullMoney"], "freeMoney" to type["freeMoney"],
        "validStart" to now, "validEnd" to now + type.long("validDays") * DAY, "status" to 10
    ))
}

/** Gives the user a coupon of that type (table couponType); returns it as the app's CouponBean. */
fun ShopServer.giveCoupon(user: Row, typeId: Long): Row {
    val type = state.row("couponType", typeId) ?: throw Fail(ShopServer.FAILED, "优惠券不存在", "Coupon not found")
    val now = System.currentTimeMillis()
    val coupon: Row = linkedMapOf(
        "id" to state.nextId(), "userId" to ShopState.idOf(user), "couponId" to typeId, "typeName" to type["typeName"],
        "itemType" to type["itemType"], "useType" to type["useType"], "fullMoney" to type["fullMoney"],
        "freeMoney" to type["freeMoney"], "validStart" to now, "validEnd" to now + type.long("validDays") * DAY,
        "status" to 10, "gmtCreate" to now
    )
    state.table("coupon").add(coupon)
    return couponBean(coupon)
}

fun ShopServer.couponRoutes() {
    // Usable first, then by the end of their validity; optionally only one state
    route("v1/coupon/my/list") { call ->
        val status = call.intOr("status", 0)
        couponRowsOf(call.user).filter { status == 0 || it.int("status") == status }
            .sortedWith(compareBy({ it.int("status") }, { it.long("validEnd") })).map(::couponBean)
    }

    route("v1/coupon/type/list") { call ->
        val type = call.intOr("type", 40)
        state.table("couponType").filter { it.int("type") == type }.sortedBy { it.double("fullMoney") }.map(::typeBean)
    }

    route("v1/coupon/info") { call ->
        val id = call.long("userPid")
        couponRowsOf(call.user).find { it.long("id") == id }?.let(::couponBean)
            ?: throw Fail(ShopServer.FAILED, "优惠券不存在", "Coupon not found")
    }

    route("v1/coupon/del") { call ->
        val id = call.long("id")
        val coupon = couponRowsOf(call.user).find { it.long("id") == id }
            ?: throw Fail(ShopServer.FAILED, "优惠券不存在", "Coupon not found")
        if (coupon.int("status") == 10) throw Fail(ShopServer.FAILED, "未使用的优惠券不能删除", "An unused coupon can't be deleted")
        state.table("coupon").remove(coupon)
        id
    }

    // The user's usable coupons for any goods (those for some goods only are left out), optionally up to an amount
    route("v1/coupon/my/list/valid") { call ->
        val money = call.doubleOr("money", Double.MAX_VALUE)
        couponRowsOf(call.user).filter { couponUsable(it) && it.int("useType") != 20 && it.double("fullMoney") <= money }
            .sortedBy { it.double("fullMoney") }.map(::couponBean)
    }

    // The goods a coupon type is for (all the shop's goods for a coupon not limited to some)
    route("v1/coupon/goods/list") { call ->
        val type = state.row("couponType", call.long("couponId")) ?: throw Fail(ShopServer.FAILED, "优惠券不存在", "Coupon not found")
        val ids = catalogIds(type["goodsIds"])
        val goods = if (ids.isEmpty()) shopGoods() else ids.mapNotNull { state.row("goods", it) }
        goods.map(::catalogItem)
    }
}
