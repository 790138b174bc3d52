package ph.com.TelbeBex.www

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ph.com.TelbeBex.www.business.category.vitamin.VitaminActivity
import ph.com.TelbeBex.www.business.category.vitamin.VitaminExchangeActivity
import ph.com.TelbeBex.www.business.category.vitamin.record.VitaminRecordActivity
import ph.com.TelbeBex.www.business.coupon.CouponsActivity
import ph.com.TelbeBex.www.business.coupon.goods.CouponsGoodsActivity
import ph.com.TelbeBex.www.business.income.MyIncomeActivity
import ph.com.TelbeBex.www.business.income.MyIncomeCashActivity
import ph.com.TelbeBex.www.business.order.submit.SubmitOrderActivity
import ph.com.TelbeBex.www.business.recharge.RechargeActivity
import ph.com.TelbeBex.www.business.recharge.record.RechargeRecordActivity
import ph.com.TelbeBex.www.view.dialog.OkCancelDialog
import stubs.double
import stubs.int
import stubs.long
import stubs.markPaid

class WalletTest : AppTest() {

    /**
     * A getter, so each use reads user row 1 again and sees what earlier calls changed; the !!
     * fails the test if the row is gone.
     */
    private val maria get() = server.state.row("user", 1)!!

    /** Maria signed in (the session outlives a test), on the Me tab with no dialog over it. */
    private fun signIn() {
        signInMaria().tap("Me").run(1000)
        closeDialogs()
    }

    /**
     * Matches the top activity's exact class, so a subclass would not count; the host then runs
     * 1500 ms more before the caller reads the screen.
     */
    private fun open(what: String, screen: Class<*>) {
        host.tap(what)
        assertTrue(host.runUntil { host.top?.javaClass == screen })
        host.run(1500)
    }

    private fun list() = host.top!!.findViewById<RecyclerView>(R.id.recyclerView)

    private fun shown() = host.texts(host.top!!.window.decorView)

    private fun text(id: String) = (host.find(id) as TextView).text.toString()

    /** The texts of the coupon row with that title, and its "Use" button. */
    private fun couponRow(title: String) = (host.find(title)!!.parent as View).let { host.texts(it) to it.findViewById<View>(R.id.toUse) }

    @Test
    fun couponsListDeleteTheExpiredOneAndShowTheGoodsOfAGoodsCoupon() {
        signIn()
        open("Coupons", CouponsActivity::class.java)
        // Counted before the delete, so the wait below can expect exactly one row fewer.
        val count = list().adapter!!.itemCount
        val seeded = listOf("₱10 off over ₱100 Order reward", "₱10 off over ₱50 Fruit coupon (selected products)", "₱35 off over ₱300 Order reward")
        assertTrue(shown().containsAll(seeded))

        // Tapping the ₱35 coupon's title brings up the delete confirmation, which the last test
        // ties to expired coupons; ok confirms, and the server drops coupon row 803.
        host.tap(seeded[2]).tap("ok")
        assertTrue(host.runUntil { list().adapter!!.itemCount == count - 1 })
        assertNull(server.state.row("coupon", 803))
        assertTrue(seeded[2] !in shown())

        // The fruit coupon's Use button opens the goods that coupon covers; that list must settle
        // at 4 items.
        couponRow(seeded[1]).second.performClick()
        assertTrue(host.runUntil { host.top is CouponsGoodsActivity })
        assertTrue(host.runUntil { list().adapter?.itemCount == 4 })
        assertTrue(shown().containsAll(listOf("Thai Monthong Durian", "Washington Cherries")))
    }

    @Test
    fun vitaminMallExchangesForFruitCoinsShowsTheRecordsAndRedeemsGoods() {
        signIn()
        val vitamin = maria.double("vitamin")
        val balance = maria.double("realMoney")
        open("Vitamin Mall", VitaminActivity::class.java)
        // The screen shows the count without decimals, so the stored double is compared truncated:
        // 85.7 would show as 85.
        assertEquals(vitamin.toInt().toString(), text("vitaminNum"))

        open("Redeem for Fruit Coins", VitaminExchangeActivity::class.java)
        host.type("vitaminNum", "10")
        host.tap("exchangeNow")
        // Exchanging 10 vitamins at 1:2 credits 20 to realMoney, and the screen goes back to the
        // Vitamin Mall.
        assertTrue(host.runUntil { host.top is VitaminActivity })
        assertEquals(vitamin - 10, maria.double("vitamin"), 0.001)
        assertEquals(balance + 20, maria.double("realMoney"), 0.001)

        open("Redemption Records", VitaminRecordActivity::class.java)
        assertTrue(shown().containsAll(listOf("Exchanged for fruit coins", "Used 10 Vitamins")))
        host.back()

        // extra_type 30 is the order type that the server's settlement prices in vitamins.
        open("redeem#2", SubmitOrderActivity::class.java)
        assertEquals(30, host.top!!.intent.getIntExtra("extra_type", 0))
        host.tap("submit").run(2000)
        // The total is cumulative: 10 vitamins went to the exchange, so the redeemed goods cost
        // the other 20.
        assertEquals(vitamin - 30, maria.double("vitamin"), 0.001)
        val order = server.state.table("order").last()
        assertEquals(30, order.int("mallType"))
        assertEquals(1L, order.long("userId"))
    }

    @Test
    fun rechargeByAlipayStaysUnpaidUntilPaidThenShowsInTheRecords() {
        signIn()
        val balance = maria.double("realMoney")
        open("Recharge Center", RechargeActivity::class.java)
        val cards = host.texts(host.find("rechargeRecyclerView")!!)
        assertTrue(cards.toString(), cards.containsAll(listOf("100 PHP", "500 PHP", "1000 PHP", "3000 PHP", "Bonus ₱20")))

        host.tap("sellMoney#2").tap("alipayRadioLayout").tap("rechargeNow").run(2000)
        assertTrue(host.runUntil { host.top is RechargeActivity })
        assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast())
        val trade = server.state.table("tradeOrder").single()
        // Status 10 is the unpaid state here; after markPaid it reads 30.
        assertEquals(listOf(2L, 10L, 10L), listOf(trade.long("cardId"), trade.long("status"), trade.long("payType")))
        assertEquals(500.0, trade.double("realMoney"), 0.001)
        assertEquals(balance, maria.double("realMoney"), 0.001)

        server.markPaid(trade.long("id"))
        assertEquals(30, trade.int("status"))
        // The extra 20 over the paid 500 matches the "Bonus ₱20" shown on the cards.
        assertEquals(balance + 520, maria.double("realMoney"), 0.001)
        open("rechargeRecord", RechargeRecordActivity::class.java)
        assertTrue(shown().containsAll(listOf("Order No.: ${trade.long("id")}", "+₱500")))
        host.tap("Edit").tap("selectAll")
        assertTrue(host.find("selectAll")!!.isSelected)
    }

    @Test
    fun agentIncomeShowsItsInfoAndRecordsAndCashesOut() {
        signIn()
        val balance = maria.double("realMoney")
        open("Income: ₱35.5", MyIncomeActivity::class.java)
        assertEquals("₱35.5", text("income"))
        assertEquals("2", text("downLine"))
        assertEquals(3, list().adapter!!.itemCount)
        assertTrue(shown().containsAll(listOf("Jose", "₱15")))

        open("income", MyIncomeCashActivity::class.java)
        assertTrue(shown().contains("₱35.5"))
        host.tap("cashOut")
        assertTrue(host.runUntil { host.top is MyIncomeActivity })
        // Cashing out moves the whole ₱35.5 of cashMoney into realMoney and leaves the income at
        // ₱0.
        assertEquals(0.0, maria.double("cashMoney"), 0.001)
        assertEquals(balance + 35.5, maria.double("realMoney"), 0.001)
        assertTrue(host.runUntil { text("income") == "₱0" })
    }

    @Test
    fun vitaminExchangeCoinsFollowTheRateAndTheInputStopsAtTheUsersVitamins() {
        signIn()
        open("Vitamin Mall", VitaminActivity::class.java)
        open("Redeem for Fruit Coins", VitaminExchangeActivity::class.java)
        assertTrue(shown().contains("1 Vitamin = 2 Fruit Coins"))
        host.type("vitaminNum", "7.5")
        // 7.5 vitamins × 2 gives 15 coins, shown as a whole number.
        assertEquals("15", text("coinNum"))
        host.type("vitaminNum", "100000")
        // An amount above the user's vitamins is clamped to their whole vitamins, and the coins
        // follow: with 90 vitamins the fields read 90 and 180.
        val mine = maria.double("vitamin").toLong()
        assertEquals(mine.toString(), text("vitaminNum"))
        assertEquals((mine * 2).toString(), text("coinNum"))
        host.type("vitaminNum", "")
        // An empty amount disables the exchange button.
        assertTrue(!host.find("exchangeNow")!!.isEnabled)
    }

    @Test
    fun aCouponShowsItsDaysLeftOrExpiredAndOnlyAnExpiredOneOffersDeletion() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // Coupon 811 ends in 2.5 days and 812 ended a day ago. fullMoney 200 + id puts 1011 and
        // 1012 into the titles that tell the two rows apart.
        for ((id, end) in listOf(811L to now + 2 * day + day / 2, 812L to now - day)) {
            server.state.table("coupon").add(mutableMapOf("id" to id, "userId" to 1L, "couponId" to 704L, "typeName" to "Share reward",
                "itemType" to 10, "useType" to 10, "fullMoney" to 200 + id, "freeMoney" to 20, "validStart" to now - 9 * day, "validEnd" to end, "status" to 10))
        }
        signIn()
        open("Coupons", CouponsActivity::class.java)
        val live = couponRow("₱20 off over ₱1011 Share reward").first
        // 2.5 days left shows as 3, so the count is rounded up; the expired coupon shows 0 and has
        // no Use button.
        assertTrue(live.toString(), live.containsAll(listOf("3 days left", "Use")))
        val expired = couponRow("₱20 off over ₱1012 Share reward").first
        assertTrue(expired.toString(), "0 days left" in expired && "Use" !in expired)

        // Tapping a live coupon's title opens no dialog; tapping the expired one opens the delete
        // confirmation.
        host.tap("₱20 off over ₱1011 Share reward")
        assertTrue(host.dialog !is OkCancelDialog)
        host.tap("₱20 off over ₱1012 Share reward")
        assertTrue(host.dialog is OkCancelDialog)
    }
}
