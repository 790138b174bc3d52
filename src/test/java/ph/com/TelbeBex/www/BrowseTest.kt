package ph.com.TelbeBex.www

import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.gif.GifDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ph.com.TelbeBex.www.business.category.now.CategoryNowActivity
import ph.com.TelbeBex.www.business.category.reserve.ReserveActivity
import ph.com.TelbeBex.www.business.category.reserve.ReserveCartActivity
import ph.com.TelbeBex.www.business.category.second.CategorySecondActivity
import ph.com.TelbeBex.www.business.goods.GoodsDetailActivity
import ph.com.TelbeBex.www.business.main.ClassifyFragment
import ph.com.TelbeBex.www.business.main.HomeFragment
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupGoodsAdapter
import ph.com.TelbeBex.www.business.main.classify.ClassifyGroupGoodsBean
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.main.choose.ChooseAddressActivity
import ph.com.TelbeBex.www.business.main.choose.ChooseCityDialog
import ph.com.TelbeBex.www.business.module.flash.FlashSaleActivity
import ph.com.TelbeBex.www.business.module.group.GroupHallActivity
import ph.com.TelbeBex.www.business.module.special.SpecialOfferActivity
import ph.com.TelbeBex.www.business.order.submit.SubmitOrderActivity
import ph.com.TelbeBex.www.business.search.SearchActivity
import ph.com.TelbeBex.www.business.search.SearchHotAdapter
import ph.com.TelbeBex.www.business.search.SearchResultAdapter
import ph.com.TelbeBex.www.databinding.FragmentMainClassifyBinding
import ph.com.TelbeBex.www.databinding.FragmentMainHomeBinding
import ph.com.TelbeBex.www.utils.user.UserUtil
import stubs.int
import stubs.long
import stubs.str

class BrowseTest : AppTest() {

    /**
     * Leaves the main screen with no dialog over it, so that later taps reach the screen
     * underneath.
     */
    private fun home(): AppHost {
        openMain()
        return closeDialogs()
    }

    /** Home, signed in as Maria (user 1). */
    private fun maria(): AppHost {
        // Tapping Home puts the test on the home tab, whichever tab was shown when sign-in
        // returned.
        signInMaria().tap("Home").run(1500)
        return closeDialogs()
    }

    /**
     * Maria's cart rows of one mall type. The tests use 10 for instant goods and 20 for pre-order
     * goods, and the cart badge is checked against the size of this list, so the badge counts rows
     * rather than units.
     */
    private fun lines(mallType: Int) = server.state.table("cart").filter { it.long("userId") == 1L && it.int("mallType") == mallType }

    /**
     * Sums goodsNum over every matching row, so the count stays right whether adding makes a new
     * row or raises an existing one; for example, rows of 2 and 1 give 3.
     */
    private fun inCart(goodsId: Long, mallType: Int = 10) = lines(mallType).filter { it.long("goodsId") == goodsId }.sumOf { it.int("goodsNum") }

    /**
     * Every text in the top activity's window; the !! fails the test if no activity is on top.
     */
    private fun shown() = host.texts(host.top!!.window.decorView)

    /**
     * Maps goods ids to English names; the !! fails the test when an id is not in the goods table.
     */
    private fun names(ids: List<Long>) = ids.map { server.state.row("goods", it)!!.str("nameEn")!! }

    /**
     * Catalogue names in table order; filtering them by what is shown yields the listed goods in
     * catalogue order.
     */
    private fun goodsNames() = server.state.table("goods").map { it.str("nameEn")!! }

    /**
     * Needs a FragmentActivity on top that holds a HomeFragment; first() throws otherwise.
     */
    private fun homeTab() = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().binding as FragmentMainHomeBinding

    @Test
    fun homeCategoryPageListsItsGoods() {
        home()
        val tabs = homeTab()
        tabs.appBarLayout.setExpanded(false, false)
        host.run(500).tap("Picked today").run(2000)
        // Reads only the texts inside the view pager, so goods shown elsewhere on home do not
        // count toward the page's contents.
        val page = host.texts(tabs.viewPager)
        assertTrue(page.containsAll(listOf("Organic Lettuce", "Carrots", "Potatoes")))
        assertFalse(page.any { it in listOf("Guimaras Mango", "Thai Monthong Durian", "Live Tiger Prawns") })
    }

    @Test
    fun modulesMoreOpenTheSpecialOfferAndFlashSaleWithTheirGoods() {
        home()
        // Each triple pairs a more button with the screen it should open and the module row whose
        // goodsIds list the expected goods.
        for ((more, screen, module) in listOf(Triple("seeMore#1", SpecialOfferActivity::class.java, 601L), Triple("seeMore#2", FlashSaleActivity::class.java, 602L))) {
            host.tap(more).run(1500)
            assertEquals(screen, host.top!!.javaClass)
            val listed = goodsNames().filter { it in shown() }
            // Both sides are sorted, so only the set of goods is compared, not the order they are
            // listed in.
            assertEquals(names(server.state.row("module", module)!!["goodsIds"].let { stubs.catalogIds(it) }).sorted(), listed.sorted())
            // Returns to home so the next module's button can be tapped.
            host.back()
        }
    }

    @Test
    fun addToCartFromHome() {
        maria()
        val before = inCart(1003)
        // The first addCart on home belongs to goods 1003, which the assertion below relies on.
        host.tap("addCart").run(1500)
        assertEquals(before + 1, inCart(1003))
        assertEquals("${lines(10).size}", (host.find("cartNum") as TextView).text.toString())
    }

    @Test
    fun firstStartAsksForTheCityAndKeepsIt() {
        // Clears the app's stored user data first, so that the city prompt can appear on this
        // start.
        UserUtil.deleteAll(true)
        openMain()
        // Other dialogs may stand in front of the city prompt; backing out stops at the city
        // dialog or when no dialog is left.
        while (host.dialog != null && host.dialog !is ChooseCityDialog) host.back()
        assertTrue(host.dialog is ChooseCityDialog)
        host.tap("Cebu City").run(1500)
        assertEquals("Cebu City", (host.find("cityName") as TextView).text.toString())
        // Cebu City is saved on the server as a device_city row with cityId 2.
        assertTrue(server.state.table("device_city").any { it.long("cityId") == 2L })

        closeApp()
        openMain()
        // After the restart, none of the dialogs backed out of may be the city prompt, because the
        // choice was kept.
        while (host.dialog != null) {
            assertFalse(host.dialog is ChooseCityDialog)
            host.back()
        }
        assertEquals("Cebu City", (host.find("cityName") as TextView).text.toString())
    }

    @Test
    fun choosingAnAddressSwitchesTheCity() {
        maria()
        // A second address for user 1 in Davao City (cityId 3), with id 14, for the choice below.
        server.state.table("address").add(mutableMapOf("id" to 14L, "userId" to 1L, "name" to "Maria Santos", "phone" to "+639171234567",
            "cityId" to 3L, "cityName" to "Davao City", "address" to "88 Rizal St, Poblacion", "tagType" to 30, "defOn" to 0))
        host.tap("cityName").run(1500)
        assertEquals(ChooseAddressActivity::class.java, host.top!!.javaClass)
        val listed = shown()
        // Each of user 1's addresses must appear inside some shown text, not necessarily as the
        // whole text.
        assertTrue(server.state.table("address").filter { it.long("userId") == 1L }.all { a -> listed.any { a.str("address")!! in it } })
        host.tap(listed.first { "88 Rizal St" in it }).run(1500)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertEquals("Davao City", (host.find("cityName") as TextView).text.toString())
        // Choosing the address writes both its city and its id onto the user row.
        assertEquals(3L, server.state.row("user", 1)!!.long("cityId"))
        assertEquals(14L, server.state.row("user", 1)!!.long("addrId"))
    }

    @Test
    fun categoryTabSwitchesGroupAndAddsToCart() {
        maria()
        // The Category tab opens on the fruit group, which includes the durian.
        host.tap("Category").run(2000)
        assertTrue(shown().contains("Thai Monthong Durian"))
        host.tap("Vegetables").run(2000)
        assertTrue(shown().containsAll(listOf("Organic Lettuce", "Carrots")))
        assertFalse(shown().contains("Thai Monthong Durian"))
        val before = inCart(1005)
        // On the vegetables group, the first addCart belongs to goods 1005.
        host.tap("addCart").run(1500)
        assertEquals(before + 1, inCart(1005))
    }

    @Test
    fun categoryLandingPages() {
        maria()
        host.tap("Instant").run(2000)
        assertEquals(CategoryNowActivity::class.java, host.top!!.javaClass)
        assertTrue(shown().containsAll(listOf("Best sellers", "Root vegetables", "Thai Monthong Durian", "Washington Cherries", "Guimaras Mango")))
        // Seafood is a pre-order category, so the Instant landing page must not list it.
        assertFalse(shown().contains("Seafood"))
        host.back()

        host.tap("Pre-order").run(2000)
        assertEquals(ReserveActivity::class.java, host.top!!.javaClass)
        assertTrue(shown().containsAll(listOf("Seafood", "Meat", "Live Tiger Prawns", "Norwegian Salmon")))
        // Pre-order goods are counted in mall type 20, and so is the badge on that screen.
        val before = inCart(1008, 20)
        host.tap("addCart").run(1500)
        assertEquals(before + 1, inCart(1008, 20))
        assertEquals("${lines(20).size}", (host.find("cartNum") as TextView).text.toString())
        host.tap("cartLayout").run(1500)
        assertEquals(ReserveCartActivity::class.java, host.top!!.javaClass)
        assertTrue(shown().contains("Live Tiger Prawns"))
        // Backs out of the reserve cart and then the Pre-order screen, returning to main.
        host.back().back()

        host.tap("Imported fruit").run(2000)
        assertEquals(CategorySecondActivity::class.java, host.top!!.javaClass)
        // An exact list: only these two goods, in catalogue order.
        assertEquals(listOf("Thai Monthong Durian", "Washington Cherries"), goodsNames().filter { it in shown() })
    }

    /**
     * Types the word into the search box, confirms it, and allows 2 s for results to arrive.
     */
    private fun search(word: String) = host.type("searchKeyword", word).tap("searchConfirm").run(2000)

    @Test
    fun searchShowsResultsKeepsHistoryAndRefusesAnEmptyQuery() {
        home()
        host.tap("homeSearch").run(1000)
        assertEquals(SearchActivity::class.java, host.top!!.javaClass)
        search("pizza")
        assertTrue(shown().contains("No results found"))
        search("mango")
        assertTrue(shown().contains("Guimaras Mango"))
        assertFalse(shown().contains("No results found"))

        // Emptying the box shows the search history; only membership is checked here, not order.
        host.type("searchKeyword", "").run(500)
        assertTrue(host.texts(host.find("historyLayout")!!).containsAll(listOf("mango", "pizza")))
        host.tap("searchConfirm")
        // Confirming an empty query is refused with a toast instead of running a search.
        assertEquals("Please enter a keyword", ShadowToast.getTextOfLatestToast())
        assertTrue("the popular-searches icon plays as a GIF", (host.find("hotImage") as ImageView).drawable is GifDrawable)
    }

    @Test
    fun goodsDetailAddsInstantAndReserveGoods() {
        maria()
        // Goods 1009 is a pre-order item, so it is reached through the Pre-order screen, while
        // 1006 is found from home.
        for ((goods, mallType) in listOf(1006L to 10, 1009L to 20)) {
            if (mallType == 20) host.tap("Pre-order").run(2000)
            host.tap(names(listOf(goods))[0]).run(1500)
            // The detail screen receives the goods id in its extra_id extra.
            assertEquals(goods, (host.top as GoodsDetailActivity).intent.getLongExtra("extra_id", 0))
            val before = inCart(goods, mallType)
            host.tap("Add to Cart").run(1500)
            assertEquals(before + 1, inCart(goods, mallType))
            assertEquals("${lines(mallType).size}", (host.find("cartNum") as TextView).text.toString())
            host.back()
        }
    }

    @Test
    fun groupHallListsTheOpenTeamAndJoiningOpensItsSubmitScreen() {
        maria()
        host.tap("Group buys").run(2000)
        assertEquals(GroupHallActivity::class.java, host.top!!.javaClass)
        assertTrue(shown().containsAll(listOf("Jose", "Washington Cherries")))
        host.tap("goGroup").run(2000)
        assertEquals(SubmitOrderActivity::class.java, host.top!!.javaClass)
        // Joining the listed team opens the submit screen with 901 in its extra_id1 extra.
        assertEquals(901L, host.top!!.intent.getLongExtra("extra_id1", 0))
        assertTrue(shown().contains("Washington Cherries"))
    }

    @Test
    fun categoryTabListsEachCategorysGoodsUnderItsTitle() {
        home()
        host.tap("Category").run(2000)
        val classify = (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ClassifyFragment>().first().binding as FragmentMainClassifyBinding
        // Flattens the adapter's rows: title rows become "#" plus the category id and goods rows
        // become their id. A goods item can sit under several titles, so repeats are expected, as
        // with 1001 under both #11 and #12.
        fun listed() = (classify.goodsRecyclerView.adapter as ClassifyGroupGoodsAdapter).snapshot().items
            .map { if (it.type == ClassifyGroupGoodsBean.TypeTitle) "#${it.cateBean!!.id}" else "${it.id}" }
        val fruit = listOf("#11", "1001", "1002", "1003", "#12", "1001", "1002", "#13", "1003", "1004")
        assertEquals(fruit, listed())
        host.tap("Vegetables").run(1500)
        assertEquals(listOf("#21", "1005", "#22", "1006", "1007"), listed())
        host.tap("Fruit").run(1500)
        // Coming back to Fruit yields the same list again, not one appended to the vegetables.
        assertEquals(fruit, listed())
    }

    @Test
    fun searchLoadsEveryPageAndKeepsTheTenLatestKeywords() {
        // Twenty-five goods with ids 2001 to 2025 all match "crate". Scrolling to positions 19 and
        // then 24 lets the list load its later pages.
        val crates = (1..25).map { mutableMapOf<String, Any?>("id" to 2000L + it, "nameEn" to "Crate $it", "mallType" to 10, "sellPrice" to 10, "stockNum" to 50) }
        server.state.table("goods").addAll(crates)
        try {
            home().tap("homeSearch").run(1000)
            search("crate")
            val list = host.find("searchResult") as RecyclerView
            list.scrollToPosition(19)
            host.run(1500)
            list.scrollToPosition(24)
            host.run(1500)
            // All 25 results in id order, with none missing or repeated across pages.
            assertEquals((2001L..2025L).toList(), (list.adapter as SearchResultAdapter).snapshot().items.map { it.id })
        } finally {
            // Removed in finally so the catalogue is restored even when an assertion fails.
            server.state.table("goods").removeAll(crates)
        }
        // Searches w1 to w10 and then "crate" again. The expected history is crate followed by w10
        // down to w2, ten entries: the repeated word moves to the front instead of being
        // duplicated, and w1 and everything older are dropped.
        for (n in 1..10) host.type("searchKeyword", "w$n").tap("searchConfirm")
        host.type("searchKeyword", "crate").tap("searchConfirm")
        host.type("searchKeyword", "").run(500)
        val history = (host.find("historyLayout") as RecyclerView).adapter as SearchHotAdapter
        assertEquals(listOf("crate") + (10 downTo 2).map { "w$it" }, history.snapshot().items.map { it.title })
    }
}
