/*
 * UI tests of the express flow, run on Robolectric shadows through AppTest's host against a fake
 * server whose tables the assertions read back. Most tests sign in and reach the express screen
 * from Home. One then checks the listed companies, one sends a parcel and inspects the stored
 * epOrder and epGoods rows, and one seeds an order and opens it. The rest check the premium, rate
 * and status helpers directly, or capture a Retrofit request to see where the payment password
 * goes.
 */
package ph.com.TelbeBex.www

import android.graphics.Rect
import android.view.ViewGroup
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ph.com.TelbeBex.www.business.express.ExpressActivity
import ph.com.TelbeBex.www.business.express.order.ExpressOrderActivity
import ph.com.TelbeBex.www.business.express.order.ExpressOrderBean
import ph.com.TelbeBex.www.business.express.order.detail.ExpressOrderDetailActivity
import ph.com.TelbeBex.www.business.express.send.ExpressSendActivity
import ph.com.TelbeBex.www.business.express.send.add.ExpressCargoCateBean
import ph.com.TelbeBex.www.business.express.send.add.ExpressSendAddActivity
import ph.com.TelbeBex.www.business.express.util.ExpressUtil
import ph.com.TelbeBex.www.network.ApiService
import ph.com.TelbeBex.www.utils.StringUtil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import stubs.double
import stubs.int
import stubs.long
import stubs.markPaid
import stubs.str

class ExpressTest : AppTest() {

    /** Maria signed in, on the express screen opened from Home's fast entry. */
    private fun openExpress() {
        // Lets Home load for 1500 ms, then clears the dialogs over it so the Express tap reaches
        // the fast entry.
        signInMaria().tap("Home").run(1500)
        closeDialogs()
        host.tap("Express")
        // Waits for both the company list held by ExpressUtil's singleton and a rendered company
        // row, since callers assert on the screen straight after.
        host.runUntil { ExpressUtil.instance.companyList != null && host.find("Dongfang Express") != null }
    }

    @Test
    fun homeFastEntryOpensTheExpressScreenWithItsCompanies() {
        openExpress()
        assertTrue(host.top is ExpressActivity)
        val list = host.find("addressLayout") as ViewGroup
        // Asks the parent to bring the list's last child fully on screen, then runs 300 ms before
        // the texts are read.
        list.getChildAt(list.childCount - 1).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        host.run(300)
        val names = server.state.table("epBiz").map { it.str("name")!! }
        // Every company name from the epBiz table plus the air-freight entry must be shown;
        // containsAll tolerates other texts.
        assertTrue(host.texts(list).containsAll(names + "Air freight address (₱200/kg, 4-6 days)"))
    }

    @Test
    fun sendsAParcelAndPaysItsPremium() {
        openExpress()
        host.tap("airBg")
        assertTrue(host.top is ExpressSendActivity)
        host.tap("companyLayout").tap("PhilCargo")
        host.tap("toLayout").run(1000).tap("Company")
        host.tap("orderNumber").type("content", "PC-7001").tap("submit")
        host.tap("orderNumber#2")
        assertTrue(host.top is ExpressSendAddActivity)
        host.tap("cate")
        // Touches cate1 at x=10 and half its height, its centre. The next touch is a seventh of
        // the height lower and must leave the phone category chosen, shown as 350 PHP/pcs.
        touch("cate1", { 10f }, { it.height / 2f })
        assertTrue("a tap on the centred row chooses it", host.find("180 PHP/kg") != null)
        touch("cate1", { 10f }, { it.height / 2f + it.height / 7f })
        host.tap("close")
        assertTrue(host.find("350 PHP/pcs") != null)
        // Two pieces insured for 1000 PHP: 5% of 1000 is 50, which the confirmation text and the
        // ₱50 line on the send screen both show.
        host.type("countEdit", "2").tap("insured").type("insured", "1000").tap("submit")
        assertTrue(host.find("Insured value 1000 PHP, premium 50 PHP") != null)
        host.tap("save").run(1000)
        assertTrue(host.top is ExpressSendActivity)
        assertTrue(host.find("₱50") != null)
        // The payment does not complete here: the test expects a "Payment failed" toast and a
        // detail screen still offering Pay Premium.
        host.tap("payTypeRoot").tap("wechatRadioLayout").tap("submit")
        host.tap("submit").run(2000)

        val order = server.state.table("epOrder").last()
        // Expected: user 1, company 2, way 10, from-address 201, to-address 12. Then bond 1000,
        // premium 50, payType 20 after choosing the WeChat radio, and status 10 since nothing was
        // paid.
        assertEquals(listOf<Any>(1L, 2L, 10, 201L, 12L), listOf(order.long("userId"), order.long("bizId"), order.int("wayType"), order.long("fromAddrId"), order.long("toAddrId")))
        assertEquals(listOf<Any>(1000.0, 50.0, 20, 10), listOf(order.double("bondMoney"), order.double("bondCost"), order.int("payType"), order.int("status")))
        val parcel = server.state.table("epGoods").single { it.str("packNo") == "PC-7001" }
        // The parcel row points back to the new order and records category 21 with quantity 2.
        assertEquals(listOf<Any>(order.long("id"), 21L, 2), listOf(parcel.long("orderId"), parcel.long("cateId"), parcel.int("goodsNum")))
        assertTrue(host.runUntil { host.top is ExpressOrderDetailActivity && host.find("Pay Premium") != null })
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())

        // markPaid changes the same row map the test holds, so reading order again sees status 20
        // without a new lookup.
        server.markPaid(order.long("id"))
        assertEquals(20, order.int("status"))
    }

    @Test
    fun theBalancePasswordGoesInTheRequestBodyNotItsUrl() {
        var sent: Request? = null
        // callFactory records the built Request and then throws, so nothing is sent; runCatching
        // swallows the failure and only the request's shape is checked.
        val api = Retrofit.Builder().baseUrl(server.url).addConverterFactory(GsonConverterFactory.create())
            .callFactory { sent = it; throw IOException("kept") }.build().create(ApiService::class.java)
        runCatching { runBlocking { api.expressSubmitOrder(10, 2, 201, 12, 10, "123456", 0, arrayOf("PC-7001:0")) } }
        // The password must be absent from the query and be the only field in the form body.
        assertNull(sent!!.url().queryParameter("payPwd"))
        val body = sent!!.body() as FormBody
        assertEquals(listOf("payPwd" to "123456"), (0 until body.size()).map { body.name(it) to body.value(it) })
    }

    @Test
    fun ordersListOpensAnOrderWithItsParcels() {
        val s = server.state
        // Ids come from the fake server's counter, so the seeded order and parcel don't clash with
        // fixture rows.
        val orderId = s.nextId()
        val goodsId = s.nextId()
        // The parcel is linked by orderId, and the order lists it in goodsIds, so the detail
        // screen can show DF-3003.
        s.table("epGoods").add(mutableMapOf("id" to goodsId, "userId" to 1L, "orderId" to orderId, "packNo" to "DF-3003", "cateId" to 11L,
            "cateNameEn" to "Clothes, shoes and bags", "preNameEn" to "Daily goods", "cateType" to 10, "specEn" to "kg",
            "goodsNum" to 0, "goodsWt" to 0.0, "bondMoney" to 400.0, "bondCost" to 20.0))
        val now = System.currentTimeMillis()
        // toAddr embeds a copy of address row 11 rather than the row itself.
        s.table("epOrder").add(mutableMapOf("id" to orderId, "userId" to 1L, "bizId" to 1L, "wayType" to 20, "fromAddrId" to 102L,
            "toAddrId" to 11L, "toAddr" to s.copy(s.row("address", 11)!!), "onSet" to 0, "status" to 10, "bondMoney" to 400.0,
            "bondCost" to 20.0, "orderMoney" to 0.0, "siteList" to mutableListOf<Any>(), "payType" to 10, "gmtCreate" to now,
            "stageAt" to now, "goodsIds" to listOf(goodsId)))
        openExpress()
        host.tap("Express Orders").run(1500)
        assertTrue(host.top is ExpressOrderActivity)
        assertTrue(host.find("Order No.: $orderId") != null)
        // Tapping the order's state opens its detail, whose window must show the parcel number.
        host.tap("orderState").run(1500)
        assertTrue(host.top is ExpressOrderDetailActivity)
        assertTrue(host.texts(host.top!!.window.decorView).any { "DF-3003" in it })
    }

    @Test
    fun premiumIsFivePercentRoundedUpAndTheRateIsTheWaysPricePerUnit() {
        // Worked cases: 999 × 5% = 49.95 rounds up to 50; 1001 gives 50.05 and becomes 51; 1 gives
        // 0.05 and becomes 1; 0 stays 0.
        val premiums = listOf(0f, 1f, 999f, 1000f, 1001f, 150000f).map { StringUtil.getPremium(it) }
        assertEquals(listOf("0", "1", "50", "50", "51", "7500"), premiums)
        val phones = ExpressCargoCateBean(21, nameEn = "Mobile phones", type = 20, specZh = "台", specEn = "pcs", priceK = "350", priceH = "150")
        val clothes = ExpressCargoCateBean(11, nameEn = "Clothes", type = 10, specZh = "公斤", specEn = "kg", priceK = "180.50", priceH = "60")
        // getSpec(true) shows priceK and getSpec(false) shows priceH, each followed by " PHP/" and
        // specEn; "180.50" prints as 180.5.
        assertEquals(listOf("350 PHP/pcs", "150 PHP/pcs", "180.5 PHP/kg", "60 PHP/kg"),
            listOf(phones.getSpec(true), phones.getSpec(false), clothes.getSpec(true), clothes.getSpec(false)))
    }

    @Test
    fun orderStatusGivesItsTitleAndActions() {
        // For each status, the title and every action's string resource are resolved through the
        // app's resources; status 110 has no action.
        val shown = listOf(10, 20, 70, 90, 110).map { status ->
            val order = ExpressOrderBean().also { it.status = status }
            (listOf(order.getStatusTitle()) + order.getStateList().map { it.nameRes }).map { host.app.getString(it) }
        }
        assertEquals(listOf(
            listOf("Premium Due", "Pay Premium", "Contact Us"),
            listOf("Awaiting Arrival", "Contact Us"),
            listOf("Freight Due", "Pay Freight", "Contact Us"),
            listOf("Delivering", "Contact Us"),
            listOf("Completed"),
        ), shown)
        // Status 90 and status 50 each give their own tip text.
        assertEquals(listOf("Your package is being delivered", "Your package is on its way"),
            listOf(90, 50).map { status -> host.app.getString(ExpressOrderBean().also { it.status = status }.getStatusTip()) })
    }
}
