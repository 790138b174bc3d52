package ph.com.TelbeBex.www

import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.ShopServer
import java.io.File

/**
 * The app's start in its host: `bash scripts/start.sh [step ...]` (see README). Starts the shop
 * server's stand-in, launches the launcher activity under the manifest's application, runs the main
 * looper, prints each screen and toast, takes the steps (tap:TEXT-or-ID, press:TEXT-or-ID, type:ID=TEXT,
 * with @sms for the last SMS code sent, scroll:TEXT-or-ID, link:URI, clip:TEXT, back), printing a step
 * that a finger can't take as refused, and saves the last screen as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started in @BeforeClass, so the server is up before Robolectric creates the
            // application for the test method.
            ShopServer.shared()
        }
    }

    @Test
    fun start() {
        val host = AppHost { println(it) }
        host.launch().run(3000)
        // Steps come from the start.steps property, split on '|'. Blank pieces are dropped, so an
        // unset property runs no steps and "tap:Me|back" runs two.
        for (step in (System.getProperty("start.steps") ?: "").split('|').filter { it.isNotBlank() }) {
            println("-> $step")
            try {
                when {
                    step == "back" -> host.back()
                    step.startsWith("tap:") -> host.tap(step.removePrefix("tap:"))
                    step.startsWith("press:") -> host.press(step.removePrefix("press:"))
                    // The limit of 2 keeps any later '=' in the text, so "type:note=a=b" types
                    // "a=b".
                    step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let {
                        // @sms types the last code the server sent, or nothing if it has sent
                        // none.
                        host.type(it[0], if (it[1] == "@sms") ShopServer.shared().state.lastSms ?: "" else it[1])
                    }
                    step.startsWith("scroll:") -> host.scroll(step.removePrefix("scroll:"))
                    step.startsWith("link:") -> host.link(step.removePrefix("link:"))
                    step.startsWith("clip:") -> host.clip(step.removePrefix("clip:"))
                    else -> error("unknown step \"$step\" (tap:TEXT, press:TEXT, type:ID=TEXT, scroll:ID, link:URI, clip:TEXT, back)")
                }
            } catch (e: IllegalStateException) {
                // error() above throws IllegalStateException too, so an unknown step is also
                // printed as refused and the run goes on.
                println("-- refused: ${e.message}")
            }
            // Runs after every step, refused ones included, so the next step sees a settled
            // screen.
            host.run(2000)
        }
        host.savePng(File("target/screen.png"))
    }
}
