package ph.com.TelbeBex.www

import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

    val host = AppHost { println(it) }
}
