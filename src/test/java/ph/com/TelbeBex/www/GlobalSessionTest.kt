/*
 * Follows one session from start to forced logout. Opening Main loads the app info and the city
 * list into GlobalUtil. Logging in fills the user, coupons, orders and cart, and opens a socket
 * that carries the token. Logging the token out on the server and asking for user info again makes
 * the app drop the login.
 */
package ph.com.TelbeBex.www

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.global.cart.CartUtil
import ph.com.TelbeBex.www.business.login.LoginActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.utils.user.UserUtil

class GlobalSessionTest : AppTest() {

    @Test
    fun loadsTheSessionConnectsTheSocketAndLogsOutWhenTheTokenIsRejected() {
        openMain()
        val global = GlobalUtil.instance
        assertNotNull(global.appInfoBean)
        assertEquals(server.state.table("city").size, global.cityList!!.size)

        // Maria (seeded, user 1) has two goods in her cart
        for (goods in listOf(1003L, 1004L)) {
            // Two cart rows for user 1, both mallType 10, each holding three pieces.
            server.state.table("cart").add(mutableMapOf("id" to goods, "userId" to 1L, "mallType" to 10, "goodsId" to goods, "goodsNum" to 3, "selected" to 1))
        }
        closeDialogs().tap("Me").tap("Log In / Sign Up")
        assertEquals(LoginActivity::class.java, host.top!!.javaClass)
        logIn("9171234567")
        assertEquals(MainActivity::class.java, host.top!!.javaClass)

        val user = UserUtil.getInstance()
        assertTrue(host.runUntil { global.couponTypeList != null && global.userCouponList != null && global.userOrderBean != null })
        assertEquals("Maria", user.bean.userNick)
        // cartNum(10) counts rows, not pieces: two rows of three give 2, not 6.
        assertEquals(2, CartUtil.instance.cartNum(10))
        assertTrue("the socket connects with the token", host.runUntil { user.token in server.socket.connected })

        server.state.logout(user.token)
        global.getUserInfo()
        assertTrue("a rejected token logs out", host.runUntil { !user.isLogin })
    }
}
