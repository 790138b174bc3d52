/*
 * Walks the guide that follows the accepted privacy dialog, through to Main.
 */
package ph.com.TelbeBex.www

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ph.com.TelbeBex.www.business.guide.GuideActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.utils.mmkv.ConfigDeviceUtil

class GuideTest : AppTest() {

    @Test
    fun pagesLeadToMainAndTheGuideIsMarkedShown() {
        host.launch().run(2500).tap("ok")
        assertEquals(GuideActivity::class.java, host.top!!.javaClass)
        assertFalse(ConfigDeviceUtil.getGuideShow())
        assertTrue("start shows only on the last page", host.find("start") == null)

        // Three right taps from the first page reach the last page, the one with start; finishing
        // leaves Main as the single activity.
        repeat(3) { host.tap("indicator:right") }
        host.tap("start").run(2000)

        assertEquals(MainActivity::class.java, host.top!!.javaClass)
        assertEquals(1, host.activities.size)
    }
}
