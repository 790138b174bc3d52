package ph.com.TelbeBex.www

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.order.OrderListBean
import ph.com.TelbeBex.www.business.order.submit.SubmitOrderActivity
import ph.com.TelbeBex.www.network.UrlHelper

/** A class of its own: the clip is read when the app comes to the foreground, which needs a clean activity count. */
class GroupInviteTest : AppTest() {

    @Test
    fun aPastedGroupInviteOpensTheTeamsOrderScreenOnce() {
        signInMaria()
        // The app goes to the background first, because the clip is read when it returns to the
        // foreground.
        closeApp()

        // The invite is built by the share helper for team 901, which the order screen receives as
        // extra_id1.
        val invite = UrlHelper.orderGroupShare(OrderListBean().apply { teamId = 901L })
        host.clip(invite)
        assertTrue(host.runUntil { host.top is SubmitOrderActivity })
        assertEquals(901L, host.top!!.intent.getLongExtra("extra_id1", 0))
        assertTrue(host.runUntil { "Washington Cherries" in host.texts(host.top!!.window.decorView) })

        host.back()
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        closeApp()
        // A later launch must not open the team order again after the invite was used.
        host.launch().run(4000)
        assertEquals("the invite opens once", MainActivity::class.java, host.top!!.javaClass)
    }
}
