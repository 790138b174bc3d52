/*
 * Checks each bottom tab against the seeded server data while signed out, then the two-step back
 * exit. tab looks up a fragment of a given type in the top activity, and its binding is cast to
 * the matching layout binding so counts can be read from the adapters.
 */
package ph.com.TelbeBex.www

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ph.com.TelbeBex.www.base.business.BaseFragment
import ph.com.TelbeBex.www.business.main.ClassifyFragment
import ph.com.TelbeBex.www.business.main.HomeFragment
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.databinding.FragmentMainClassifyBinding
import ph.com.TelbeBex.www.databinding.FragmentMainHomeBinding
import stubs.int
import stubs.str

class MainTabsTest : AppTest() {

    /**
     * first() throws when the top activity holds no fragment of type F, so a tab must have been
     * shown before its fragment is asked for.
     */
    private inline fun <reified F : BaseFragment<*>> tab() =
        (host.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<F>().first()

    @Test
    fun eachTabShowsTheSeedAndDoubleBackExits() {
        openMain()
        val seed = server.state
        val home = tab<HomeFragment>().binding as FragmentMainHomeBinding
        // Banner rows are split by type: type 10 fills the banner and type 20 fills the fast-entry
        // list.
        assertEquals(seed.table("homeBanner").count { it.int("type") == 10 }, home.banner.realCount)
        assertEquals(seed.table("homeBanner").count { it.int("type") == 20 }, home.fastRecyclerView.adapter!!.itemCount)
        assertTrue(home.iconRecyclerView.adapter!!.itemCount > 0)
        assertEquals(seed.table("module").size, home.moduleRecyclerView.adapter!!.itemCount)
        assertTrue(host.texts(home.tabLayout).containsAll(seed.table("homeCate").map { it.str("nameEn") }))

        closeDialogs().tap("Category").run(2000)
        val classify = tab<ClassifyFragment>().binding as FragmentMainClassifyBinding
        assertEquals(seed.table("cateGroup").size, classify.tabLayout.tabCount)
        assertTrue(classify.goodsRecyclerView.adapter!!.itemCount > 0)

        host.tap("Cart").run(1500)
        assertTrue("logged out: the cart asks to log in", host.find("Log In") != null)
        host.tap("Me").run(1000)
        assertTrue(host.find("Log In / Sign Up") != null)

        closeDialogs()
        // The first back leaves Main in place; only the second one empties the activity stack.
        host.back()
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        host.back()
        assertNull("second back closes the app", host.top)
    }
}
