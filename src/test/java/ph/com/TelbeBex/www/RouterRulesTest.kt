package ph.com.TelbeBex.www

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ph.com.TelbeBex.www.business.category.vitamin.VitaminActivity
import ph.com.TelbeBex.www.business.login.LoginActivity
import ph.com.TelbeBex.www.business.router.RouterUtil
import ph.com.TelbeBex.www.business.webview.WebViewActivity

/** Which screen a sofresh:// link opens. */
@RunWith(RobolectricTestRunner::class)
class RouterRulesTest {

    /**
     * Every link has an empty host and path; only the query varies.
     */
    private fun open(query: String) = RouterUtil.buildBusinessIntent(RuntimeEnvironment.getApplication(), Uri.parse("sofresh://?$query"))

    @Test
    fun linksWithoutATypeOrTheirDataOpenNothing() {
        // Null comes back for a missing itemType, for type 20 without data, and for type 10 whose
        // data is not a URL.
        assertNull(open("data=5"))
        assertNull(open("itemType=20"))
        assertNull(open("itemType=10&data=not-a-url"))
    }

    @Test
    fun aWebLinkOpensOnlyTheShopsOwnPages() {
        assertEquals(WebViewActivity::class.java.name, open("itemType=10&data=https://mall.shop.example/h5/team/")!!.component!!.className)
        // Only a host under shop.example yields the WebViewActivity intent; another host gives
        // null.
        assertNull(open("itemType=10&data=https://elsewhere.example/"))
    }

    @Test
    fun aScreenThatNeedsLoginGoesThroughLoginFirst() {
        assertEquals(VitaminActivity::class.java.name, open("itemType=50")!!.component!!.className)
        // With no user signed in, type 50 opens VitaminActivity directly, while type 100 targets
        // LoginActivity with extra_boolean set to true.
        val intent = open("itemType=100")!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("extra_boolean", false))
    }
}
