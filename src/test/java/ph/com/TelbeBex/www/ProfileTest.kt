/*
 * UI tests of the Me tab and the screens it leads to: order shortcuts, tiles, the address book,
 * feedback with an image upload, customer service, sharing, the express banner and terms pages,
 * and the language setting. Tests drive the app through AppTest's host and check both the activity
 * on top and rows in the fake server's tables. The file-level helper all walks a view tree
 * depth-first, collecting every view of a type. webView uses it to require exactly one WebView in
 * the top activity's window.
 */
package ph.com.TelbeBex.www

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.facebook.FacebookActivity
import com.youth.banner.Banner
import com.youth.banner.util.BannerUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ph.com.TelbeBex.www.business.address.AddressAddActivity
import ph.com.TelbeBex.www.business.address.AddressManagerActivity
import ph.com.TelbeBex.www.business.category.vitamin.VitaminActivity
import ph.com.TelbeBex.www.business.coupon.CouponsActivity
import ph.com.TelbeBex.www.business.customer.CustomerServiceActivity
import ph.com.TelbeBex.www.business.goods.GoodsDetailActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.order.OrderActivity
import ph.com.TelbeBex.www.business.order.services.OrderServiceActivity
import ph.com.TelbeBex.www.business.setting.SettingActivity
import ph.com.TelbeBex.www.business.share.ShareActivity
import ph.com.TelbeBex.www.business.suggest.SuggestSubmitActivity
import ph.com.TelbeBex.www.business.suggest.SuggestSuccessDialog
import ph.com.TelbeBex.www.business.webview.HtmlActivity
import ph.com.TelbeBex.www.business.webview.WebViewActivity
import ph.com.TelbeBex.www.utils.user.UserUtil
import stubs.int
import stubs.long
import stubs.str
import java.io.File

/** Closes the dialogs shown (the home pop-up...). */
private fun <T : View> View.all(type: Class<T>): List<T> =
    if (type.isInstance(this)) listOf(type.cast(this)!!)
    else (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } }.orEmpty()

/**
 * single() throws when the top window holds no WebView or more than one.
 */
private fun AppTest.webView() = host.top!!.window.decorView.all(WebView::class.java).single()

class ProfileTest : AppTest() {

    /** The Me tab, signed in as Maria. */
    private fun signIn() {
        signInMaria().tap("Me").run(1000)
    }

    // Asserts the tapped item opens exactly [screen], using the label as the failure message. It
    // then backs out, so the next call starts from the same Me tab.
    private fun opens(what: String, screen: Class<*>) {
        host.tap(what).run(1000)
        assertEquals(what, screen, host.top!!.javaClass)
        host.back()
    }

    @Test
    fun meTabShortcutsAndTilesOpenTheirScreens() {
        signIn()
        // Each shortcut must open OrderActivity with its tab preselected: Unpaid 4, To Deliver 2,
        // Delivering 3, Completed 5.
        for ((name, tab) in listOf("Unpaid" to 4, "To Deliver" to 2, "Delivering" to 3, "Completed" to 5)) {
            host.tap(name).run(1000)
            assertEquals(name, tab, (host.top as OrderActivity).binding.tabLayout.selectedTabPosition)
            host.back()
        }
        opens("After-sales", OrderServiceActivity::class.java)
        opens("Vitamin Mall", VitaminActivity::class.java)
        opens("Coupons", CouponsActivity::class.java)
        opens("Help & Support", CustomerServiceActivity::class.java)
        opens("Addresses", AddressManagerActivity::class.java)
        opens("Feedback", SuggestSubmitActivity::class.java)
        opens("Settings", SettingActivity::class.java)
        // After all the backs, MainActivity must be on top again, so no tile left an extra screen
        // open.
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
    }

    /** Taps the button [id] on the address list's row of [name]. */
    private fun onRow(name: String, id: Int): AppHost {
        (host.find(name)!!.parent as View).findViewById<View>(id).performClick()
        // Finds the row by its name text and clicks the button [id] within that text's parent, so
        // the name and its buttons must share one parent view.
        return host.run(1000)
    }

    @Test
    fun addressBookAddsEditsAndDeletes() {
        signIn()
        host.tap("Addresses").run(1000)
        host.tap("addAddress").type("receiverEdit", "Ana Cruz").type("phoneEdit", "9175550101").type("detailEdit", "7 Mabini St")
        // Picks Cebu City, the Company tag and the default switch; the stored row must read userId
        // 1, cityId 2, tagType 20 and defOn 1.
        host.tap("areaText").tap("Cebu City").tap("Company").tap("defaultSwitch").tap("save").run(1500)
        val row = server.state.table("address").single { it.str("name") == "Ana Cruz" }
        assertEquals(listOf("1", "2", "20", "1"), listOf("userId", "cityId", "tagType", "defOn").map { row.str(it) })
        assertEquals(AddressManagerActivity::class.java, host.top!!.javaClass)
        assertTrue(host.texts(host.find("recyclerView")!!).containsAll(listOf("Ana Cruz", "Default", "Company")))

        onRow("Ana Cruz", R.id.edit).type("detailEdit", "9 Rizal Ave").tap("Other").tap("save").run(1500)
        // row is the live server map, so the edit shows without a new lookup: Other sets tagType
        // 30 and defOn stays 1.
        assertEquals(listOf("9 Rizal Ave", "30", "1"), listOf(row.str("address"), row.str("tagType"), row.str("defOn")))
        assertTrue(host.texts(host.find("recyclerView")!!).any { it.contains("9 Rizal Ave") })

        onRow("Ana Cruz", R.id.delete).run(1000)
        // Delete removes the row from both the server table and the shown list.
        assertTrue(server.state.table("address").none { it.str("name") == "Ana Cruz" })
        assertFalse(host.texts(host.find("recyclerView")!!).contains("Ana Cruz"))
    }

    @Test
    fun addressFormNeedsEveryFieldAndOneAddressIsDefault() {
        signIn()
        host.tap("Addresses").run(1000)
        host.tap("addAddress")
        val save = host.find("save")!!
        host.type("receiverEdit", "Ben Lim").type("phoneEdit", "9175550102").type("detailEdit", "3 Osmeña Blvd")
        // Save stays disabled until receiver, phone, detail and city are all filled; a phone of
        // only spaces counts as blank.
        assertFalse("no city yet", save.isEnabled)
        host.tap("areaText").tap("Manila")
        assertTrue(save.isEnabled)
        host.type("phoneEdit", "  ")
        assertFalse("blank phone", save.isEnabled)
        host.type("phoneEdit", "9175550102").tap("save").run(1500)
        val mine = { server.state.table("address").filter { it.long("userId") == 1L } }
        val ben = mine().single { it.str("name") == "Ben Lim" }
        // Left untouched, the default switch saves defOn 0.
        assertEquals(0, ben.int("defOn"))
        val before = mine().single { it.int("defOn") == 1 }
        onRow("Ben Lim", R.id.edit)
        assertEquals(AddressAddActivity::class.java, host.top!!.javaClass)
        host.tap("defaultSwitch").tap("save").run(1500)
        // Switching the new address to default leaves exactly one defOn=1 row for user 1 and
        // clears the earlier default.
        assertEquals(listOf(ben), mine().filter { it.int("defOn") == 1 })
        assertEquals(0, before.int("defOn"))
        val texts = host.texts(host.find("recyclerView")!!)
        // Of the two names, the one the list shows first must be the new default, so the default
        // sorts to the top.
        assertEquals("the new default comes first", "Ben Lim", texts.first { it == "Ben Lim" || it == before.str("name") })
    }

    @Test
    fun feedbackWithAnImageReachesTheServer() {
        signIn()
        host.tap("Feedback").type("edit", "The mangoes were sweet")
        host.tap("choose").tap("Choose from album").tap("submit")
        // The album choice leaves the app with an ACTION_GET_CONTENT intent, which host.outside
        // records.
        val pick = host.outside.last()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val png = File(host.app.cacheDir, "pick.png")
        // A 16×16 PNG written to the cache dir is returned as the pick result.
        png.outputStream().use { Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uploads = server.state.table("upload").size
        // Feeding the result back starts an upload; the test waits until the upload table grows
        // rather than for a fixed time.
        shadowOf(host.top).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        assertTrue(host.runUntil { server.state.table("upload").size > uploads })
        host.run(500).tap("submit")
        assertTrue(host.runUntil { host.dialog is SuggestSuccessDialog })
        val upload = server.state.table("upload").last()
        val row = server.state.table("suggest").last()
        // The feedback row must carry user 1, the typed text and exactly the new upload's id, and
        // the server must hold non-empty bytes under that id.
        assertEquals(listOf(1L, "The mangoes were sweet", listOf(upload.long("id"))), listOf(row.long("userId"), row.str("content"), row["imgIds"]))
        assertTrue(server.state.uploads[upload.long("id")]!!.isNotEmpty())
        // Submitting on the success dialog returns to MainActivity.
        host.tap("submit")
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun customerServiceListsTheServerEntriesAndCopiesOne() {
        // Starts from openMain rather than signIn, so the Help & Support list is checked without
        // that sign-in step.
        openMain()
        closeDialogs()
        host.tap("Me").tap("Help & Support").run(1500)
        val shown = host.texts(host.find("recyclerView")!!)
        assertTrue(shown.toString(), shown.containsAll(listOf("Telegram", "Telegram 客服", "@telbebex_service", "WeChat", "telbebex_wx", "Phone", "+63 2 8123 4567")))
        // The copy button must put the Telegram handle on the clipboard and confirm with a Copied
        // toast.
        host.tap("copy#1")
        val clip = (host.app.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("@telbebex_service", clip.getItemAt(0).text)
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareReachesEachTargetsAnswer() {
        signIn()
        host.launch(Intent(host.app, GoodsDetailActivity::class.java).putExtra("extra_id", 1003L)).run(2000)
        // Targets 2 and 3 each must raise a new toast saying WeChat is not installed and leave the
        // goods detail on top.
        for (n in listOf(2, 3)) {
            val toasts = ShadowToast.shownToastCount()
            host.tap("rightLayout").tap("image#$n").run(3000)
            assertTrue(ShadowToast.shownToastCount() > toasts)
            assertEquals("WeChat is not installed or is out of date", ShadowToast.getTextOfLatestToast())
            assertEquals(GoodsDetailActivity::class.java, host.top!!.javaClass)
        }
        host.tap("rightLayout").tap("image#4").run(2000)
        // Target 4 goes through ShareActivity into Facebook's activity; one back returns to the
        // goods detail.
        assertEquals(listOf(ShareActivity::class.java, FacebookActivity::class.java), host.activities.takeLast(2).map { it.javaClass })
        host.back().run(1000)
        assertEquals(GoodsDetailActivity::class.java, host.top!!.javaClass)

        host.tap("rightLayout").tap("image#5").run(1500)
        // Target 5 hands an ACTION_SEND intent to the Telegram package, with the app download page
        // as text, without leaving the detail screen.
        val telegram = host.outside.last()
        assertEquals(listOf(Intent.ACTION_SEND, "org.telegram.messenger"), listOf(telegram.action, telegram.`package`))
        assertEquals("https://mall.shop.example/h5/appdownload/", telegram.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(GoodsDetailActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun expressBannerAndTermsOpenWebAndHtmlPages() {
        signIn()
        host.tap("Home").tap("Express").run(2000)
        val banner = host.find("banner") as Banner<*, *>
        // Waits until the looping banner's real position is 0, so the left-side tap hits the first
        // page.
        assertTrue(host.runUntil { BannerUtils.getRealPosition(true, banner.currentItem, banner.realCount) == 0 })
        host.tap("banner:left").run(1000)
        assertEquals(WebViewActivity::class.java, host.top!!.javaClass)
        // The shop's own guide page loads with the signed-in user's token appended as a query
        // parameter.
        assertEquals("https://mall.shop.example/h5/express/guide/?token=${UserUtil.getInstance().token}", shadowOf(webView()).lastLoadedUrl)
        // A link of the page to an outside site opens without the user's token.
        shadowOf(webView()).webViewClient.shouldOverrideUrlLoading(webView(), "https://elsewhere.example/")
        host.run(1000)
        assertEquals("https://elsewhere.example/", shadowOf(webView()).lastLoadedUrl)
        host.back().back()
        val tip = host.top!!.findViewById<TextView>(R.id.tip)
        (tip.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(tip) }
        // The tip holds exactly one ClickableSpan. Clicking it opens HtmlActivity, whose page goes
        // through loadDataWithBaseURL, so the assertion reads that data.
        host.run(1500)
        assertEquals(HtmlActivity::class.java, host.top!!.javaClass)
        assertTrue(shadowOf(webView()).lastLoadDataWithBaseURL.data.contains("Shipping terms"))
    }
}

/** A language switch recreates every activity the app holds: a new install of its own. */
class ProfileLanguageTest : AppTest() {

    @Test
    fun settingsChangeTheLanguageAndOpenAbout() {
        // Starts from openMain instead of a sign-in.
        openMain()
        closeDialogs()
        host.tap("Me").tap("Settings").tap("changeLanguage")
        // drop(1) skips the dialog's first text and leaves the four language choices in order.
        assertEquals(listOf("Follow system", "中文", "English", "Tiếng Việt"), host.texts(host.dialog!!.window!!.decorView).drop(1))
        host.tap("中文").run(1000)
        closeDialogs()
        host.back()
        // The bottom tabs must now show Chinese labels, and the next step taps those labels, so
        // the switches must run in this order.
        assertTrue(host.texts(host.top!!.window.decorView).containsAll(listOf("首页", "分类", "购物车", "我的")))
        host.tap("我的").tap("设置").tap("changeLanguage").tap("Tiếng Việt").run(1000)
        closeDialogs()
        host.back()
        assertTrue(host.texts(host.top!!.window.decorView).containsAll(listOf("Trang chủ", "Danh mục", "Giỏ hàng", "Tôi")))

        // English is restored before About, whose HTML page is checked for its English text.
        host.tap("Tôi").tap("Cài đặt").tap("changeLanguage").tap("English").tap("aboutUs").run(1500)
        assertEquals(HtmlActivity::class.java, host.top!!.javaClass)
        assertTrue(shadowOf(webView()).lastLoadDataWithBaseURL.data.contains("Based in Manila"))
    }
}
