/*
 * Part of the shop server's stand-in: the express (parcel forwarding) service. v1/epBiz/list/all (seeded
 * companies, table "epBiz"), v1/epGoods/cate/tree (seeded cargo categories, table "epCate"),
 * v1/epOrder/edit/goods (a parcel, table "epGoods"), v2/epOrder/submit, v1/epOrder/list, v1/epOrder/info,
 * v1/epOrder/pay, v1/epOrder/user/receive (table "epOrder").
 * An order first owes its insurance premium (ceil(5% of the insured value), as the app shows it); once the
 * warehouse has received and weighed the parcels it owes the freight (weight or count × the category's air
 * or sea price); then it is shipped, delivered and signed for. Each stage lasts DeliveryPace.stepMillis and
 * moves on when the order is read. Alipay / WeChat payments wait for markPaid() (OrderRoutes.kt).
 */
package stubs

import java.math.BigDecimal
import java.math.RoundingMode

// Express order status, as ExpressOrderBean reads it: 10 premium to pay, 20 waiting for the parcels at the
// warehouse, 30 received at the warehouse, 70 freight to pay, 80 shipped, 90 out for delivery, 100 delivered,
// 110 signed for by the customer.
private const val EP_PREMIUM = 10
private const val EP_WAITING = 20
private const val EP_RECEIVED = 30
private const val EP_FREIGHT = 70
private const val EP_SHIPPED = 80
private const val EP_DELIVERING = 90
private const val EP_DELIVERED = 100
private const val EP_SIGNED = 110
private const val EP_AIR = 10

private val EP_LIST_KEYS = listOf(
    "id", "bizId", "userId", "status", "fromAddrId", "toAddrId", "bondCost", "bondMoney", "orderMoney",
    "wayType", "remark", "onSet", "gmtCreate",
)
private val EP_GOODS_KEYS = listOf(
    "id", "cateNameZh", "cateNameEn", "preNameZh", "preNameEn", "cateId", "packNo", "bondMoney", "bondCost",
    "goodsNum", "remark", "goodsWt", "cateType", "specZh", "specEn",
)

fun ShopServer.expressRoutes() {
    route("v1/epBiz/list/all") { _ -> state.table("epBiz") }

    route("v1/epGoods/cate/tree") { call ->
        val bizId = call.longOr("bizId", 0)
        val cates = state.table("epCate").filter { it.long("bizId") == 0L || it.long("bizId") == bizId }.sortedBy { it.int("sort") }
        cates.filter { it.long("parentId") <= 0 }.map { parent ->
            epCateView(parent).also { view ->
                view["children"] = cates.filter { it.long("parentId") == ShopState.idOf(parent) }.map { epCateView(it) }
            }
        }
    }

    route("v1/epOrder/edit/goods") { call ->
        val uid = ShopState.idOf(call.user)
        val cate = state.row("epCate", call.long("cateId"))?.takeIf { it.long("parentId") > 0 }
            ?: throw Fail(ShopServer.FAILED, "请选择物品分类", "Please choose the cargo category")
        val parent = state.row("epCate", cate.long("parentId"))
        val packNo = call.strOr("packNo")?.trim() ?: throw Fail(ShopServer.FAILED, "请填写包裹单号", "Please enter the package number")
        val goodsNum = call.intOr("goodsNum", 0)
        if (cate.int("type") == 20 && goodsNum <= 0) throw Fail(ShopServer.FAILED, "请填写件数", "Please enter the number of pieces")
        val bondMoney = call.doubleOr("bondMoney", 0.0)
        if (bondMoney < 0) throw Fail(ShopServer.FAILED, "保价金额不正确", "Invalid insured value")
        val id = call.longOr("id", 0)
        val goods = if (id > 0) {
            state.row("epGoods", id)?.takeIf { it.long("userId") == uid && it.long("orderId") == 0L }
                ?: throw Fail(ShopServer.FAILED, "物品不存在或已寄出", "This parcel doesn't exist or was already sent")
        } else {
            linkedMapOf<String, Any?>("id" to state.nextId(), "userId" to uid, "orderId" to 0L, "goodsWt" to 0.0)
                .also { state.table("epGoods").add(it) }
        }
        goods["packNo"] = packNo
        goods["bondMoney"] = money(bondMoney)
        goods["bondCost"] = epPremium(bondMoney)
        goods["goodsNum"] = goodsNum
        goods["remark"] = call.strOr("remark")
        setCargoCate(goods, cate, parent)
        epGoodsView(goods)
    }

    route("v2/epOrder/submit") { call ->
        val user = call.user
        val uid = ShopState.idOf(user)
        val wayType = call.int("wayType")
        val biz = state.row("epBiz", call.long("bizId")) ?: throw Fail(ShopServer.FAILED, "请选择快递公司", "Please choose the express company")
        val from = epRows(biz["addrList"]).find { it.long("id") == call.longOr("fromAddrId", 0) && it.int("tagType") == wayType }
            ?: throw Fail(ShopServer.FAILED, "该快递公司不支持此运输方式", "The company doesn't offer this way of shipping")
        val to = state.row("address", call.longOr("toAddrId", 0))?.takeIf { it.long("userId") == uid }
            ?: throw Fail(ShopServer.FAILED, "请选择收货地址", "Please choose a delivery address")
        // Each parcel comes as "packNo:insured value".
        val parcels = call.request.requestUrl!!.queryParameterValues("goodsIds").filterNotNull().filter { it.isNotBlank() }
            .map { p -> val i = p.lastIndexOf(':'); if (i < 0) p.trim() to 0.0 else p.substring(0, i).trim() to (p.substring(i + 1).toDoubleOrNull() ?: 0.0) }
            .distinctBy { it.first }
        if (parcels.isEmpty()) throw Fail(ShopServer.FAILED, "请填写包裹单号", "Please enter the package numbers")
        val sent = state.table("epGoods").filter { it.long("orderId") > 0 }.map { it.str("packNo") }.toSet()
        parcels.find { it.first in sent }?.let {
            throw Fail(ShopServer.FAILED, "包裹单号${it.first}已提交", "Package ${it.first} was already submitted")
        }
        val bondCost = parcels.sumOf { epPremium(it.second) }
        val payType = call.int("payType")
        if (bondCost > 0) {
            if (payType == PayDesk.BALANCE) PayDesk.checkBalance(user, call.strOr("payPwd"), bondCost)
            else PayDesk.checkOnlineType(payType)
        }

        val now = System.currentTimeMillis()
        val order: Row = linkedMapOf("id" to state.nextId(), "userId" to uid, "bizId" to ShopState.idOf(biz),
            "wayType" to wayType, "fromAddrId" to ShopState.idOf(from), "toAddrId" to ShopState.idOf(to), "toAddr" to state.copy(to),
            "onSet" to call.intOr("onSet", 0), "status" to EP_PREMIUM, "bondMoney" to money(parcels.sumOf { it.second }),
            "bondCost" to bondCost, "orderMoney" to 0.0, "remark" to null, "siteList" to mutableListOf<Row>(),
            "payType" to payType, "gmtCreate" to now, "stageAt" to now)
        val orderId = ShopState.idOf(order)
        val goodsIds = parcels.map { (packNo, bondMoney) ->
            val goods = state.table("epGoods").filter { it.long("userId") == uid && it.long("orderId") == 0L && it.str("packNo") == packNo }
                .maxByOrNull { ShopState.idOf(it) }
                ?: linkedMapOf<String, Any?>("id" to state.nextId(), "userId" to uid, "packNo" to packNo, "cateId" to 0L,
                    "goodsNum" to 0, "goodsWt" to 0.0, "cateType" to 0).also { state.table("epGoods").add(it) }
            goods["orderId"] = orderId
            goods["bondMoney"] = money(bondMoney)
            goods["bondCost"] = epPremium(bondMoney)
            ShopState.idOf(goods)
        }
        order["goodsIds"] = goodsIds
        state.table("epOrder").add(order)
        val paid = bondCost <= 0 || payType == PayDesk.BALANCE
        if (bondCost > 0 && payType == PayDesk.BALANCE) PayDesk.payByBalance(user, call.strOr("payPwd"), bondCost)
        if (paid) expressPaid(order, payType)
        PayDesk.reply(orderId, paid, payType, bondCost, "TelbeBex express")
    }

    route("v1/epOrder/list") { call ->
        val uid = ShopState.idOf(call.user)
        val type = call.intOr("type", 0)
        state.table("epOrder").filter { it.long("userId") == uid }.onEach { advanceExpress(it) }.filter {
            val s = it.int("status")
            when (type) {
                10 -> s == EP_PREMIUM
                20 -> s == EP_WAITING || s == EP_RECEIVED || s == EP_SHIPPED
                30 -> s == EP_FREIGHT
                40 -> s == EP_DELIVERING
                50 -> s >= EP_DELIVERED
                else -> true
            }
        }.sortedByDescending { it.long("gmtCreate") }.page(call.page(), call.size()).map { epListView(it) }
    }

    route("v1/epOrder/info") { call -> epDetailView(ownExpress(call)) }

    route("v1/epOrder/pay") { call ->
        val user = call.user
        val order = ownExpress(call)
        val premium = call.intOr("moneyType", 1) == 1
        val status = order.int("status")
        if ((premium && status != EP_PREMIUM) || (!premium && status != EP_FREIGHT)) {
            throw Fail(ShopServer.FAILED, "订单已支付", "The order is already paid")
        }
        val amount = if (premium) order.double("bondCost") else order.double("orderMoney")
        val payType = call.int("payType")
        if (payType == PayDesk.BALANCE) PayDesk.payByBalance(user, call.strOr("payPwd"), amount)
        else PayDesk.checkOnlineType(payType)
        order["payType"] = payType
        val paid = payType == PayDesk.BALANCE
        if (paid) expressPaid(order, payType)
        PayDesk.reply(ShopState.idOf(order), paid, payType, amount, "TelbeBex express")
    }

    route("v1/epOrder/user/receive") { call ->
        val order = ownExpress(call)
        if (order.int("status") != EP_DELIVERING && order.int("status") != EP_DELIVERED) {
            throw Fail(ShopServer.FAILED, "包裹还未派送", "The parcels aren't out for delivery yet")
        }
        epStage(order, EP_SIGNED, "The parcels were signed for by the customer")
        EP_SIGNED
    }
}

/** The billing service's notification for the premium or the freight that an express order owes. */
internal fun ShopServer.expressMarkPaid(order: Row) {
    val status = order.int("status")
    if (status == EP_PREMIUM || status == EP_FREIGHT) expressPaid(order, order.int("payType"))
}

@Suppress("UNCHECKED_CAST")
private fun epRows(value: Any?): List<Map<String, Any?>> = (value as? List<Map<String, Any?>>).orEmpty()

/** The premium of an insured value as the app shows it: 5%, rounded up to a whole peso. */
private fun epPremium(bondMoney: Double): Double =
    BigDecimal(bondMoney.toString()).multiply(BigDecimal("0.05")).setScale(0, RoundingMode.CEILING).toDouble()

/** The first number in a price text such as "80" or "P80/kg". */
private fun epPriceOf(text: Any?): Double = Regex("\\d+(\\.\\d+)?").find(text?.toString() ?: "")?.value?.toDouble() ?: 0.0

private fun epCateView(cate: Row): Row = linkedMapOf(
    "id" to cate["id"], "nameZh" to cate["nameZh"], "nameEn" to cate["nameEn"], "sort" to cate.int("sort"),
    "gmtCreate" to cate.long("gmtCreate"), "parentId" to cate.long("parentId"), "type" to cate.int("type"),
    "specZh" to (cate.str("specZh") ?: ""), "specEn" to (cate.str("specEn") ?: ""),
    "priceK" to (cate.str("priceK") ?: ""), "priceH" to (cate.str("priceH") ?: ""),
)

private fun epGoodsView(goods: Row): Row {
    val view: Row = linkedMapOf()
    for (k in EP_GOODS_KEYS) view[k] = goods[k]
    return view
}

private fun setCargoCate(goods: Row, cate: Row, parent: Row?) {
    goods["cateId"] = ShopState.idOf(cate)
    goods["cateNameZh"] = cate["nameZh"]
    goods["cateNameEn"] = cate["nameEn"]
    goods["preNameZh"] = parent?.get("nameZh")
    goods["preNameEn"] = parent?.get("nameEn")
    goods["cateType"] = cate.int("type")
    goods["specZh"] = cate["specZh"]
    goods["specEn"] = cate["specEn"]
}

private fun ShopServer.ownExpress(call: Call): Row {
    val uid = ShopState.idOf(call.user)
    val order = state.row("epOrder", call.long("orderId"))?.takeIf { it.long("userId") == uid }
        ?: throw Fail(ShopServer.FAILED, "订单不存在", "The order doesn't exist")
    advanceExpress(order)
    return order
}

private fun ShopServer.epGoodsOf(order: Row): List<Row> =
    (order["goodsIds"] as? List<*>).orEmpty().mapNotNull { state.row("epGoods", (it as Number).toLong()) }

private fun epListView(order: Row): Row {
    val view: Row = linkedMapOf()
    for (k in EP_LIST_KEYS) view[k] = order[k]
    return view
}

private fun ShopServer.epDetailView(order: Row): Row {
    val view = epListView(order)
    val biz = state.row("epBiz", order.long("bizId"))
    val from = epRows(biz?.get("addrList")).find { it.long("id") == order.long("fromAddrId") }
    val to = order["toAddr"] as? Map<*, *>
    val toView = linkedMapOf("id" to to?.get("id"), "name" to to?.get("name"), "phone" to to?.get("phone"),
        "telegram" to to?.get("telegram"), "cityName" to to?.get("cityName"), "address" to to?.get("address"))
    view["bizInfo"] = linkedMapOf("id" to biz?.get("id"), "name" to biz?.get("name"), "priceH" to biz?.get("priceH"),
        "priceK" to biz?.get("priceK"), "addrList" to listOf(from, toView))
    view["goodsList"] = epGoodsOf(order).map { epGoodsView(it) }
    view["siteList"] = order["siteList"]
    view["bondPay"] = order["bondPay"]
    view["orderPay"] = order["orderPay"]
    view["riderNick"] = order["riderNick"]
    view["riderPhone"] = order["riderPhone"]
    return view
}

private fun ShopServer.expressPaid(order: Row, payType: Int) {
    when (order.int("status")) {
        EP_PREMIUM -> {
            if (order.double("bondCost") > 0) order["bondPay"] = linkedMapOf("payType" to payType)
            order["status"] = EP_WAITING
            order["stageAt"] = System.currentTimeMillis()
        }
        EP_FREIGHT -> {
            order["orderPay"] = linkedMapOf("payType" to payType)
            epStage(order, EP_SHIPPED, "Freight paid; the parcels left the warehouse by " +
                if (order.int("wayType") == EP_AIR) "air" else "sea")
        }
    }
}

/** Moves the order to [status] and adds the matching tracking entry, newest first. */
private fun epStage(order: Row, status: Int, title: String, at: Long = System.currentTimeMillis()) {
    order["status"] = status
    order["stageAt"] = at
    @Suppress("UNCHECKED_CAST")
    (order["siteList"] as MutableList<Row>).add(0, linkedMapOf("id" to at * 1000 + status, "status" to status,
        "title" to title, "gmtCreate" to at))
}

/** Moves an express order through the stages that have passed since its last change. */
private fun ShopServer.advanceExpress(order: Row) {
    while (System.currentTimeMillis() - order.long("stageAt") >= DeliveryPace.stepMillis) {
        val at = order.long("stageAt") + DeliveryPace.stepMillis
        val biz = state.row("epBiz", order.long("bizId"))
        when (order.int("status")) {
            EP_WAITING -> epStage(order, EP_RECEIVED, "The parcels arrived at the ${biz?.str("name") ?: ""} warehouse", at)
            EP_RECEIVED -> weighParcels(order, at)
            EP_SHIPPED -> {
                val riders = state.table("rider")
                val rider = if (riders.isEmpty()) null else riders[(ShopState.idOf(order) % riders.size).toInt()]
                order["riderNick"] = rider?.get("riderNick")
                order["riderPhone"] = rider?.get("riderPhone")
                epStage(order, EP_DELIVERING, "Out for delivery" + (rider?.let { ", courier ${it["riderNick"]} ${it["riderPhone"]}" } ?: ""), at)
            }
            EP_DELIVERING -> epStage(order, EP_DELIVERED, "Delivered", at)
            else -> return
        }
    }
}

/** The warehouse classifies and weighs the parcels and prices the freight. */
private fun ShopServer.weighParcels(order: Row, at: Long) {
    val air = order.int("wayType") == EP_AIR
    val biz = state.row("epBiz", order.long("bizId"))
    val cates = state.table("epCate").filter { it.long("bizId") == 0L || it.long("bizId") == order.long("bizId") }
    var freight = 0.0
    var weight = 0.0
    for (goods in epGoodsOf(order)) {
        var cate = state.row("epCate", goods.long("cateId"))
        if (cate == null) {
            cate = cates.filter { it.long("parentId") > 0 }.minByOrNull { it.int("sort") }
            if (cate != null) setCargoCate(goods, cate, state.row("epCate", cate.long("parentId")))
        }
        val counted = cate?.int("type") == 20
        val wt = if (counted) goods.int("goodsNum").coerceAtLeast(1).toDouble()
        else 0.5 + Math.floorMod(goods.str("packNo").hashCode(), 96) / 10.0
        goods["goodsWt"] = wt
        if (!counted) weight += wt
        val price = epPriceOf(if (air) cate?.get("priceK") else cate?.get("priceH")).takeIf { it > 0 }
            ?: epPriceOf(if (air) biz?.get("priceK") else biz?.get("priceH"))
        freight += wt * price
    }
    order["orderMoney"] = money(freight)
    epStage(order, EP_FREIGHT, "Weighed at the warehouse: ${money(weight)} kg, freight P${money(freight)}", at)
}
