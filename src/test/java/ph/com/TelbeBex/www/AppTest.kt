package ph.com.TelbeBex.www

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ph.com.TelbeBex.www.business.main.MainActivity
import ph.com.TelbeBex.www.business.splash.PrivacyDialog
import ph.com.TelbeBex.www.utils.mmkv.ConfigDeviceUtil
import ph.com.TelbeBex.www.utils.user.UserUtil
import stubs.ShopServer

/**
 * A job run as a person runs it: the shop server's stand-in on loopback, the app started by
 * [AppHost] under the manifest's application (each test class has a JVM of its own).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTest {

    companion object {
        /** Before the application is created: its network singletons read the server's address once. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            ShopServer.shared()
        }
    }

    val server: ShopServer get() = ShopServer.shared()

    /**
     * JUnit makes a new instance for each test method, so each test gets its own host while the
     * server and its state are shared by the whole class.
     */
    val host = AppHost { println(it) }

    /** Starts the app and goes on to the main screen (agreeing to the privacy policy if asked). */
    fun openMain(): AppHost {
        host.launch().run(2500)
        // Checked only once, after the 2.5 s start; a dialog that comes later is left to the
        // caller.
        if (host.dialog is PrivacyDialog) {
            ConfigDeviceUtil.setNoGuideShow()
            host.tap("ok")
        }
        // Waits for the main activity, then gives its screen 1.5 s to load.
        host.runUntil { host.top is MainActivity }
        return host.run(1500)
    }

    /** Logs in on the login screen with the SMS code that the server's sign-in stand-in keeps. */
    fun logIn(phone: String): AppHost {
        // A code is matched by a key that ends in the number, so a key with something before the
        // number still matches. The wait ends once the server holds one.
        host.type("phoneNum", phone).tap("getCode").runUntil { server.state.codes.keys.any { it.endsWith(phone) } }
        host.type("phoneCode", server.state.codes.entries.first { it.key.endsWith(phone) }.value)
        host.tap("loginAgreement")
        return host.tap("login").run(1500)
    }

    /** Closes the dialogs shown over the screen. */
    fun closeDialogs(): AppHost {
        // Each back closes one dialog; this repeats until none is shown.
        while (host.dialog != null) host.back()
        return host
    }

    /** Backs out of every screen: the app goes to the background as a user leaves it. */
    fun closeApp() {
        closeDialogs()
        // Backs out until no activity is left on top.
        while (host.top != null) host.back()
    }

    /** The main screen with Maria (seeded user 1) signed in: the app's session outlives a test of the same class. */
    fun signInMaria(): AppHost {
        openMain()
        closeDialogs()
        if (!UserUtil.getInstance().isLogin) {
            host.tap("Me").tap("Log In / Sign Up")
            logIn("9171234567")
        }
        host.runUntil { host.top is MainActivity }
        return closeDialogs()
    }

    /** Touches the view with that text or id at a point of it (a row of a wheel, a star of a rating). */
    fun touch(what: String, x: (View) -> Float, y: (View) -> Float) {
        // Throws if nothing has that text or id.
        val v = host.find(what)!!
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart make a tap. x and y are measured from the
        // view's own corner.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x(v), y(v), 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x(v), y(v), 0))
        host.run(300)
    }
}
