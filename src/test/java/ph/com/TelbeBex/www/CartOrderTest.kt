package ph.com.TelbeBex.www

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ph.com.TelbeBex.www.business.category.reserve.ReserveCartActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.order.OrderActivity
import ph.com.TelbeBex.www.business.order.complaint.OrderComplaintActivity
import ph.com.TelbeBex.www.business.order.detail.OrderDetailActivity
import ph.com.TelbeBex.www.business.order.rider.OrderRiderActivity
import ph.com.TelbeBex.www.business.order.services.OrderAfterSalesServiceActivity
import ph.com.TelbeBex.www.business.order.submit.SubmitOrderActivity
import ph.com.TelbeBex.www.business.webview.WebViewActivity
import ph.com.TelbeBex.www.network.socket.SocketUtil
import stubs.DeliveryPace
import stubs.Row
import stubs.double
import stubs.int
import stubs.long
import stubs.str

class CartOrderTest : AppTest() {

    /** Maria signed in on the main screen; paid orders wait for their rider as the server's pace says. */
    private fun signIn() {
        // A 60 s step keeps paid orders waiting for a rider while the test looks at them.
        DeliveryPace.stepMillis = 60_000
        signInMaria()
    }

    /** Maria's cart of [mallType] holds just these goods (id to count), newest first on screen. */
    private fun cart(mallType: Int, vararg goods: Pair<Long, Int>) = synchronized(server.state) {
        val rows = server.state.table("cart")
        rows.removeAll { it.long("userId") == 1L && it.int("mallType") == mallType }
        goods.forEachIndexed { i, (id, num) ->
            rows.add(mutableMapOf("id" to server.state.nextId(), "userId" to 1L, "mallType" to mallType, "goodsId" to id,
                "goodsNum" to num, "selected" to 1, "gmtCreate" to 1000L - i))
        }
    }

    /**
     * Looks across every mall type; returns null once the row has been deleted.
     */
    private fun line(goodsId: Long): Row? = synchronized(server.state) {
        server.state.table("cart").find { it.long("userId") == 1L && it.long("goodsId") == goodsId }
    }

    private fun order(id: Long): Row = synchronized(server.state) { server.state.row("order", id)!! }

    /**
     * The newest order, taken as the one with the highest id.
     */
    private fun lastOrderId(): Long = synchronized(server.state) { server.state.table("order").maxOf { it.long("id") } }

    /**
     * True when any view carries that text or id.
     */
    private fun shows(text: String) = host.find(text) != null

    /** A cash-on-delivery order of carrots, delivering at once (no dispatch wait); its detail on top. */
    private fun deliveringOrder(): Long {
        // A step of 0 means the order goes straight to delivering; with no payType given, the
        // submit screen's default pay type is kept.
        DeliveryPace.stepMillis = 0
        settle(1006, 1)
        host.tap("submit").runUntil { host.top is OrderDetailActivity && shows("Confirm Receipt") }
        closeDialogs()
        return lastOrderId()
    }

    /** An order of one [goods] to be paid by Alipay, left unpaid (the billing stand-in answers unpaid); its detail on top. */
    private fun unpaidOrder(goods: Long): Long {
        settle(goods, 1, "Alipay")
        host.tap("submit").runUntil { host.top is OrderDetailActivity && shows("Pay Now") }
        return lastOrderId()
    }

    /** From the main screen: the cart holding [goods], settled, with [payType] chosen; the submit screen is on top. */
    private fun settle(goods: Long, num: Int, payType: String? = null) {
        cart(10, goods to num)
        // Goes through Home before Cart so the tab switch happens wherever the previous step left
        // the app.
        host.tap("Home").tap("Cart").run(1500)
        // Waits for payTypeRoot because the submit screen fills in after it opens.
        host.tap("toPay").runUntil { host.top is SubmitOrderActivity && host.find("payTypeRoot") != null }
        // The pay-type picker is confirmed with its own submit; the order's submit button is left
        // for the caller.
        if (payType != null) host.tap("payTypeRoot").tap(payType).tap("submit")
    }

    @Test
    fun totalsCountSelectedValidGoodsAndThePayPriceTakesTheCouponThatFits() {
        signIn()
        synchronized(server.state) {
            // Adds a copy of each of coupons 801 and 802, with a fresh id and status 10.
            for (c in listOf(801L, 802L)) server.state.table("coupon")
                .add(server.state.copy(server.state.row("coupon", c)!!).also { it["id"] = server.state.nextId(); it["status"] = 10 })
        }
        cart(10, 1005L to 3, 1004L to 2)
        host.tap("Home").tap("Cart").run(1500)
        // Goods 1005 costs ₱35, so 3 × 35 = ₱105. Goods 1004 is sold out, so only one line counts
        // toward checkout.
        assertTrue(shows("Checkout (1)") && shows("₱105") && shows("Saved ₱15"))
        host.tap("toPay").runUntil { host.top is SubmitOrderActivity && shows("Submit Order") }
        assertTrue("all-goods coupon over 100", shows("₱95") && shows("₱25"))
        host.back()
        settle(1005, 2)
        assertTrue("no coupon under 100", shows("₱70") && shows("₱10"))
        host.back()
        settle(1003, 1)
        // Goods 1003 costs ₱89, and a ₱10 goods coupon over 50 brings it to ₱79.
        assertTrue("goods coupon over 50", shows("₱79") && shows("₱20"))
    }

    @Test
    fun cartChangesCountsSelectionAndDeletesThenSettles() {
        signIn()
        cart(10, 1003L to 1, 1005L to 2)
        host.tap("Cart").run(1500)
        // 89 + 2 × 35 = ₱159.
        assertTrue(shows("Checkout (2)") && shows("₱159"))

        // Row #1 is goods 1003, the newest; two of it give 2 × 89 + 70 = ₱248.
        host.tap("goodsAdd#1").run(800)
        assertEquals(2, line(1003)!!.int("goodsNum"))
        assertTrue(shows("₱248"))
        host.tap("goodsRemove#1").run(800)
        assertEquals(1, line(1003)!!.int("goodsNum"))

        host.tap("goodsSelect#1").run(800)
        assertEquals(0, line(1003)!!.int("selected"))
        // With 1003 deselected, only 1005's ₱70 is counted.
        assertTrue(shows("Checkout (1)") && shows("₱70"))
        host.tap("selectAll").run(800)
        assertEquals(1, line(1003)!!.int("selected"))
        assertTrue(shows("Checkout (2)") && shows("₱159"))

        // In Edit mode, toPay deletes after the confirmation; the result is that 1005's row goes
        // and 1003's stays.
        host.tap("Edit").tap("goodsSelect#1").tap("toPay").tap("ok").run(800)
        assertEquals(null, line(1005))
        assertTrue(line(1003) != null)
        host.tap("Done").tap("goodsSelect#1").run(800)
        // After Done, tapping row #1 leaves only 1003 selected, at ₱89.
        assertTrue(shows("Checkout (1)") && shows("₱89"))
        host.tap("toPay").runUntil { host.top is SubmitOrderActivity }
        assertTrue(host.runUntil { shows("Guimaras Mango") })
    }

    @Test
    fun deletingTheSoldOutGoodsInEditKeepsTheValidGoodsLeftUnselected() {
        signIn()
        cart(10, 1003L to 1, 1004L to 1)
        host.tap("Cart").run(1500)
        host.tap("Edit").tap("goodsSelect#1").run(800)
        // After one row is tapped in Edit mode, selectAll is no longer shown as selected.
        assertFalse(host.find("selectAll")!!.isSelected)
        host.tap("toPay").tap("ok").run(800)
        assertEquals(null, line(1004))
        assertTrue(line(1003) != null)
    }

    @Test
    fun reserveCartSelectAllSelectsTheReserveGoods() {
        signIn()
        cart(10, 1005L to 1)
        cart(20, 1008L to 1, 1009L to 1)
        host.tap("Home").tap("Pre-order").run(1500)
        host.tap("cartLayout").runUntil { host.top is ReserveCartActivity && shows("Checkout (2)") }
        host.tap("selectAll").run(800)
        // Both reserve rows were selected, so select-all clears them, while instant goods 1005
        // keeps its selection: it acts only on mall type 20.
        assertEquals(listOf(0, 0), listOf(line(1008)!!.int("selected"), line(1009)!!.int("selected")))
        assertEquals(1, line(1005)!!.int("selected"))
        assertTrue(shows("Checkout (0)"))
    }

    @Test
    fun submitOrderCarriesAddressCouponRemarkTimeAndPayType() {
        signIn()
        settle(1003, 2, "Balance")
        host.tap("addressLayout").run(800).tap("Company")
        host.tap("coupons").run(500).tap("cancel")
        // Cancelling the coupon picker leaves no coupon applied: 2 × 89 = ₱178.
        assertTrue(shows("₱178"))
        host.tap("coupons").run(500).tap("Order reward")
        assertTrue(shows("₱168"))
        host.tap("remark").type("content", "Ring twice").tap("submit")
        host.tap("deliveryTime")
        // Touches the second wheel a seventh of its height below the middle, so a row other than
        // the centred one is picked; the resulting text must be what the order stores.
        touch("options2", { 10f }, { it.height / 2f + it.height / 7f })
        host.tap("okText")
        val time = (host.find("deliveryTime") as TextView).text.toString()
        host.tap("payTypeRoot").tap("Cash on Delivery").tap("submit")
        host.tap("submit").runUntil { host.top is OrderDetailActivity }

        val order = order(lastOrderId())
        // 12 is the address chosen as Company above.
        assertEquals(12L, order.long("addrId"))
        assertEquals(801L, order.long("couponId"))
        assertEquals(168.0, order.double("realMoney"), 0.001)
        assertEquals("Ring twice", order.str("remark"))
        assertEquals(time, order.str("deliverTime"))
        // Cash on Delivery is stored as pay type 40.
        assertEquals(40, order.int("payType"))
    }

    @Test
    fun payByBalanceNeedsThePayPasswordAndOnlinePayLeavesTheOrderUnpaid() {
        signIn()
        val id = unpaidOrder(1005)
        assertEquals(10, order(id).int("status"))

        host.tap("Pay Now").tap("WeChat Pay").tap("submit").run(1500)
        // WeChat Pay fails with a toast and leaves the order unpaid.
        assertTrue(ShadowToast.showedToast("WeChat is not installed or is out of date"))
        assertEquals(10, order(id).int("status"))

        val money = synchronized(server.state) { server.state.row("user", 1)!!.double("realMoney") }
        host.tap("Pay Now").tap("Balance").tap("submit").type("payPwd", "111111").tap("pay").run(1000)
        // A wrong pay password is refused with a toast, and the status stays 10.
        assertEquals("Wrong pay password", ShadowToast.getTextOfLatestToast())
        assertEquals(10, order(id).int("status"))
        host.tap("Pay Now").tap("Balance").tap("submit").type("payPwd", "123456").tap("pay").run(1500)
        assertEquals(20, order(id).int("status"))
        // The balance drops by exactly the ₱35 price of goods 1005.
        assertEquals(money - 35, synchronized(server.state) { server.state.row("user", 1)!!.double("realMoney") }, 0.001)
        assertTrue(shows("To Deliver"))
    }

    @Test
    fun orderListAndDetailCancelUrgeReceiveAndRebuy() {
        signIn()
        val unpaid = unpaidOrder(1006)
        host.tap("Cancel Order").tap("ok").run(1000)
        // A cancelled order is stored with status 1.
        assertEquals(1, order(unpaid).int("status"))
        cart(10)
        // With the cart emptied first, Order Again leaves exactly one of goods 1006 in the cart.
        host.tap("Order Again").run(1000)
        assertEquals(1, line(1006)!!.int("goodsNum"))
        host.back()

        settle(1006, 2)
        host.tap("submit").runUntil { host.top is OrderDetailActivity }
        val paid = lastOrderId()
        // Clears any dialogs and steps back out of the order detail.
        closeDialogs().back()
        host.tap("Me").tap("All Orders").runUntil { host.top is OrderActivity && shows("To Deliver") }
        // Row #1 of the list is the newest order, the one just paid.
        host.tap("orderState#1").runUntil { host.top is OrderDetailActivity && shows("Remind") }
        host.tap("Remind").run(1000)
        assertEquals(50, order(paid).int("status"))
        host.back()
        // Back on the list, the reminded order soon shows as Delivering.
        assertTrue(host.runUntil { shows("Delivering") })
        host.tap("orderState#1").runUntil { host.top is OrderDetailActivity && shows("Confirm Receipt") }
        host.tap("Confirm Receipt").run(1000)
        assertEquals(70, order(paid).int("status"))
    }

    @Test
    fun aDeliveringOrderShowsItsRiderWhosePositionComesOverTheSocket() {
        signIn()
        val id = deliveringOrder()
        // The rider's nickname comes from the order row and must appear on the detail screen.
        val rider = order(id).str("riderNick")!!
        assertTrue(shows(rider))
        host.tap("riderMap").runUntil { host.top is OrderRiderActivity }
        // Waits up to 3 s for a socket message whose text names this order's id.
        assertTrue(host.runUntil(3000) { SocketUtil.instance.socketLiveData.value?.msg?.contains("\"orderId\":$id") == true })
    }

    @Test
    fun complaintRatesTheRiderAndAfterSalesContactsTheService() {
        signIn()
        val id = deliveringOrder()
        host.tap("Complain").runUntil { host.top is OrderComplaintActivity }
        assertTrue("the order's total, as the order list shows it", host.runUntil { shows("Total ₱30, discount ₱5") })
        // Touching the rating bar's far right edge sets full marks, which the server stores as
        // gradeRider 10.
        touch("rating", { it.width - 1f }, { it.height / 2f })
        host.type("reasonEdit", "Late").tap("submit").run(1000)
        // The newest complaint row.
        val plaint = synchronized(server.state) { server.state.table("plaint").last() }
        assertEquals(id, plaint.long("orderId"))
        assertEquals(10, plaint.int("gradeRider"))

        host.runUntil { host.top is OrderDetailActivity }
        host.tap("Confirm Receipt").run(1000)
        // Backs out to the main screen before opening the After-sales page.
        while (host.top !is MainActivity) host.back()
        host.tap("Me").tap("After-sales").runUntil { host.find("flexbox") != null }
        // Taps the second view matching After-sales.
        host.tap("After-sales#2")
        host.runUntil { host.top is OrderAfterSalesServiceActivity }
        host.tap("reason2").tap("contactService")
        assertTrue(host.runUntil { host.top is WebViewActivity })
        // The service chat opens in the web view with a URL under the shop's service path.
        assertTrue(host.top!!.intent.getStringExtra("extra_url")!!.startsWith("https://chat.shop.example/service/"))
    }
}
