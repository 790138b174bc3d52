/*
 * Drives two sofresh links through the running app. The first opens a goods screen above Main,
 * with the id taken from the link's data. The second is sent while signed out, so it shows Login
 * first and reaches its screen once login succeeds.
 */
package ph.com.TelbeBex.www

import org.junit.Assert.assertEquals
import org.junit.Test
import ph.com.TelbeBex.www.business.goods.GoodsDetailActivity
import ph.com.TelbeBex.www.business.login.LoginActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.recharge.RechargeActivity

class DeepLinkTest : AppTest() {

    @Test
    fun aLinkOpensItsScreenAboveMainAndGoesThroughLoginWhenNeeded() {
        openMain()
        host.link("sofresh://?itemType=20&data=1003").run(2000)
        assertEquals(listOf(MainActivity::class.java, GoodsDetailActivity::class.java), host.activities.map { it.javaClass })
        assertEquals(1003L, host.top!!.intent.getLongExtra("extra_id", 0))

        host.back()
        host.link("sofresh://?itemType=40").run(1000)
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)
        logIn("9170000040")
        assertEquals(RechargeActivity::class.java, host.top!!.javaClass)
    }
}
