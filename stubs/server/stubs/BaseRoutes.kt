/*
 * Part of the shop server stand-in: the app's base calls. v1/base/appInfo, v1/city/list,
 * v1/base/switch/city, v1/base/cord/city, v1/base/html/info, v1/base/ser/list, v1/banner/list,
 * v1/base/share/info, v1/base/share/coupon, v1/base/bind/device.
 */
package stubs

import java.time.LocalDate

/** The city that the request's user (or, logged out, its device) switched to; none until one is chosen. */
fun ShopServer.userCity(call: Call): Row? {
    val cities = state.table("city")
    val pid = call.request.getHeader("pid") ?: ""
    val id = call.userOrNull()?.long("cityId")?.takeIf { it > 0 }
        ?: state.table("device_city").find { it["pid"] == pid }?.long("cityId")
    return cities.find { it.long("id") == id }
}

private fun Call.baseZh() = request.getHeader("lang") != "en"

/** The text of a seeded record in the request's language (fieldZh / fieldEn). */
private fun Call.baseText(row: Map<String, Any?>, field: String): String? =
    if (baseZh()) row.str(field + "Zh") ?: row.str(field + "En") else row.str(field + "En") ?: row.str(field + "Zh")

private fun cityBean(city: Row?) = city?.let { linkedMapOf("id" to it.long("id"), "name" to it.str("name")) }

/** Distance in km between two coordinates. */
private fun distanceKm(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1)
    val dLng = Math.toRadians(lng2 - lng1)
    val a = Math.sin(dLat / 2).let { it * it } +
        Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
    return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
}

/** The app settings that the app reads from configMap, English overrides when the app is in English. */
fun ShopServer.configMap(call: Call): Map<String, String> {
    val info = state.seedObject("appInfo")
    val config = LinkedHashMap<String, String>()
    (info["configMap"] as? Map<*, *>)?.forEach { (k, v) -> config[k.toString()] = v.toString() }
    if (!call.baseZh()) (info["configMapEn"] as? Map<*, *>)?.forEach { (k, v) -> config[k.toString()] = v.toString() }
    return config
}

fun ShopServer.baseRoutes() {

    route("v1/base/appInfo") { call ->
        val info = state.seedObject("appInfo")
        val states = state.table("state")
        val stateId = call.userOrNull()?.long("stateId")
        val defState = states.find { it.long("id") == stateId } ?: states.firstOrNull()
        linkedMapOf(
            "version" to (info["version"] as Map<*, *>).let { if (call.baseZh()) it else it + (info["versionEn"] as Map<*, *>) },
            "defState" to defState?.let { linkedMapOf("feeRate" to it.double("feeRate")) },
            "defCity" to cityBean(userCity(call)),
            "configMap" to configMap(call)
        )
    }

    route("v1/city/list") { _ ->
        state.table("city").sortedBy { it.int("sort") }.map { cityBean(it) }
    }

    // 切换城市：登录用户记在用户上(选了收货地址时也记下地址)，未登录记在设备(pid)上
    route("v1/base/switch/city") { call ->
        val city = state.row("city", call.long("cityId"))
            ?: throw Fail(ShopServer.FAILED, "该城市暂未开通服务", "This city is not served yet")
        val user = call.userOrNull()
        if (call.has("addrId")) {
            val address = state.row("address", call.long("addrId"))
            if (user == null || address == null || address.long("userId") != user.long("id"))
                throw Fail(ShopServer.FAILED, "收货地址不存在", "Address not found")
            if (address.long("cityId") != city.long("id"))
                throw Fail(ShopServer.FAILED, "收货地址不在该城市", "The address is not in this city")
            user["addrId"] = address.long("id")
        }
        if (user != null) {
            user["cityId"] = city.long("id")
        } else {
            val pid = call.request.getHeader("pid") ?: ""
            val row = state.table("device_city").find { it["pid"] == pid }
                ?: linkedMapOf<String, Any?>("id" to state.nextId(), "pid" to pid).also { state.table("device_city").add(it) }
            row["cityId"] = city.long("id")
        }
        cityBean(city)
    }

    // 经纬度所在的服务城市：最近的、在其服务半径内的城市，没有时为空
    route("v1/base/cord/city") { call ->
        val lat = call.double("cordLat")
        val lng = call.double("cordLng")
        state.table("city")
            .map { it to distanceKm(lat, lng, it.double("cordLat"), it.double("cordLng")) }
            .filter { (city, km) -> km <= (city.double("radiusKm").takeIf { it > 0 } ?: 50.0) }
            .minByOrNull { it.second }?.first?.let { cityBean(it) }
    }

    route("v1/base/html/info") { call ->
        val type = call.int("type")
        val page = state.table("html").find { it.int("itemType") == type }
            ?: throw Fail(ShopServer.FAILED, "内容不存在", "Content not found")
        linkedMapOf(
            "id" to page.long("id"),
            "itemType" to type,
            "content" to call.baseText(page, "content"),
            "gmtCreate" to page.long("gmtCreate")
        )
    }

    // 客服：按类型(10 Telegram、20 微信、30 电话)分组，组内按 sort 排
    route("v1/base/ser/list") { _ ->
        state.table("service").filter { it.int("status") == 1 }
            .groupBy { it.int("itemType") }.toSortedMap()
            .map { (itemType, items) ->
                linkedMapOf("id" to itemType.toLong(), "itemType" to itemType, "itemList" to items.sortedBy { it.int("sort") })
            }
    }

    route("v1/banner/list") { call ->
        val type = call.int("type")
        state.table("banner").filter { it.int("type") == type && it.int("status") == 1 }.sortedBy { it.int("sort") }
    }

    // 分享配置：按类型取标题文案，链接带上商品/拼团和推广员的邀请码
    route("v1/base/share/info") { call ->
        val type = call.int("type")
        val share = state.table("share").find { it.int("type") == type }
            ?: throw Fail(ShopServer.FAILED, "分享类型不存在", "Unknown share type")
        var title = call.baseText(share, "title")
        var image = share.str("shareImage")
        val params = ArrayList<String>()
        if (call.has("goodsId")) {
            val goods = state.row("goods", call.long("goodsId"))
                ?: throw Fail(ShopServer.FAILED, "商品不存在", "Goods not found")
            title = call.baseText(goods, "name") ?: title
            image = goods.str("imgUrl") ?: image
            params += "itemType=20"
            params += "data=${goods.long("id")}"
        }
        if (call.has("teamId")) {
            params += "itemType=121"
            params += "teamId=${call.long("teamId")}"
        }
        val user = call.userOrNull()
        if (user != null && user.int("onTeam") == 1 && !user.str("inviteCode").isNullOrEmpty()) {
            params += "inviteCode=${user.str("inviteCode")}"
        }
        val base = share.str("shareLink") ?: configMap(call)["app_download_link"] ?: ""
        val link = if (params.isEmpty()) base else base + (if (base.contains('?')) "&" else "?") + params.joinToString("&")
        linkedMapOf("title" to title, "shareInfo" to call.baseText(share, "shareInfo"), "shareLink" to link, "shareImage" to image)
    }

    // 分享成功送优惠券(分享类优惠券 couponType.type 20)：每人每天一张
    route("v1/base/share/coupon") { call ->
        val user = call.user
        val uid = user.long("id")
        val today = LocalDate.now().toString()
        val log = state.table("share_coupon_log")
        if (log.any { it.long("userId") == uid && it["day"] == today })
            throw Fail(ShopServer.FAILED, "今天已领取过分享优惠券", "You have already got today's share coupon")
        val type = state.table("couponType").find { it.int("type") == 20 }
            ?: throw Fail(ShopServer.FAILED, "暂无分享优惠券", "No share coupon now")
        val coupon = giveCoupon(user, type.long("id"))
        log.add(linkedMapOf("id" to state.nextId(), "userId" to uid, "day" to today, "couponId" to coupon["id"]))
        coupon
    }

    // 推送设备绑定：记下设备(pIdent)属于哪个用户
    route("v1/base/bind/device") { call ->
        val pIdent = call.str("pIdent").trim()
        if (pIdent.isEmpty()) throw Fail(ShopServer.FAILED, "设备标识为空", "Empty device id")
        val uid = call.longOr("uid", 0).takeIf { it > 0 } ?: call.userOrNull()?.long("id")
        if (uid != null && state.row("user", uid) == null) throw Fail(ShopServer.FAILED, "用户不存在", "User not found")
        val devices = state.table("device")
        val row = devices.find { it["pIdent"] == pIdent }
            ?: linkedMapOf<String, Any?>("id" to state.nextId(), "pIdent" to pIdent).also { devices.add(it) }
        row["uid"] = uid
        row["gmtUpdate"] = System.currentTimeMillis()
        null
    }
}
