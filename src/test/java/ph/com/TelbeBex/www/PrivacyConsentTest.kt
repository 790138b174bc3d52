/*
 * Runs the privacy consent across three launches. Refusing closes the app without storing consent,
 * so the dialog comes back. Agreeing flips both consent flags and leads to the guide. A later
 * launch skips the dialog and opens Main.
 */
package ph.com.TelbeBex.www

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ph.com.TelbeBex.www.business.global.GlobalUtil
import ph.com.TelbeBex.www.business.guide.GuideActivity
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.splash.PrivacyDialog
import ph.com.TelbeBex.www.utils.mmkv.ConfigDeviceUtil

class PrivacyConsentTest : AppTest() {

    @Test
    fun disagreeClosesAgreeIsKeptAndOpensTheGuide() {
        host.launch().run(2500)
        assertTrue(host.dialog is PrivacyDialog)
        host.tap("cancel").run(500)
        assertNull("disagree closes the app", host.top)

        host.launch().run(2500)
        assertTrue("not agreed: asked again", host.dialog is PrivacyDialog)
        host.tap("ok").run(1000)
        assertFalse(ConfigDeviceUtil.getSplashPrivacy())
        assertTrue(GlobalUtil.isAllowPrivacy())
        assertEquals(GuideActivity::class.java, host.top!!.javaClass)

        // The guide is finished directly rather than through its start button, and the next launch
        // still lands on Main.
        host.top!!.finish()
        host.run(500)
        host.launch().run(3000)
        assertFalse("agreed once: not asked again", host.dialog is PrivacyDialog)
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
    }
}
