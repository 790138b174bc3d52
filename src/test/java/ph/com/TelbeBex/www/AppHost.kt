package ph.com.TelbeBex.www

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Android's part for the app under Robolectric: launches the activities the app starts (from the
 * launcher on), runs the main looper as a device would, hands results back and closes what finishes;
 * reads the screen (activity and dialog texts), taps, types, presses back, and draws the screen to PNG.
 */
class AppHost(private val out: (String) -> Unit = {}) {

    /** An activity of the task; one started below others in a batch is created when it comes to the top. */
    private class Screen(var controller: ActivityController<out Activity>?, val intent: Intent, val caller: Activity?)

    private val stack = ArrayList<Screen>()
    private var lastPrinted = ""
    private var toastsSeen = 0
    val app get() = RuntimeEnvironment.getApplication()

    /** Intents the app started that no activity of the app answers (browser, store...). */
    val outside = ArrayList<Intent>()

    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    /** The activities of the task, bottom first. */
    val activities: List<Activity> get() = stack.mapNotNull { it.controller?.get() }

    val dialog: Dialog?
        get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.ownerActivity.let { a -> a == null || a == top } }

    /** Starts the app as the launcher does. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppHost {
        // the manifest's normal permissions, granted at install
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        start(intent, null)
        return run(0)
    }

    private fun start(intent: Intent, caller: Activity?, create: Boolean = true) {
        if (intent.component == null) {
            app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { intent.setClassName(it.packageName, it.name) }
        }
        val name = intent.component?.className
        val cls = name?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
            outside.add(intent)
            out("-- opens outside the app: $intent")
            return
        }
        val live = stack.filter { it.controller == null || !it.controller!!.get().isFinishing }
        // the launcher's intent brings a running app to the front
        if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && live.isNotEmpty()) return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val same = stack.indexOfLast { it.intent.component?.className == name }
            if (same >= 0) {
                stack.drop(same + 1).forEach { if (it.controller == null) stack.remove(it) else it.controller!!.get().finish() }
                if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                    stack[same].controller?.newIntent(intent)
                    return
                }
                stack[same].controller?.get()?.finish()
            }
        }
        if (!create) {
            stack.add(Screen(null, intent, caller))
            return
        }
        stack.lastOrNull()?.controller?.pause()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
        stack.lastOrNull()?.controller?.stop()
        stack.add(Screen(controller, intent, caller))
    }

    /** Runs the main looper for [ms] of device time, letting the network answer in between. */
    fun run(ms: Long): AppHost {
        var left = ms
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
            pump()
            left -= 50
        } while (left > 0)
        print()
        return this
    }

    /** Runs until [done] holds (at most [ms] of device time). */
    fun runUntil(ms: Long = 10000, done: () -> Boolean): Boolean {
        var left = ms
        while (!done() && left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            pump()
            left -= 50
        }
        print()
        return done()
    }

    private fun pump() {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount()
            out("-- toast: ${ShadowToast.getTextOfLatestToast()}")
        }
        // Robolectric hands the started intents back newest first
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        started.forEachIndexed { i, intent -> start(intent, top, create = i == started.size - 1) }
        for (screen in stack.toList().reversed()) {
            val activity = screen.controller?.get() ?: continue
            if (!activity.isFinishing && !activity.isDestroyed) continue
            val wasTop = screen == stack.last()
            stack.remove(screen)
            if (wasTop) screen.controller!!.pause()
            val result = shadowOf(activity)
            screen.caller?.takeIf { caller -> stack.any { it.controller?.get() == caller } }?.let {
                shadowOf(it).receiveResult(screen.intent, result.resultCode, result.resultIntent)
            }
            screen.controller!!.stop().destroy()
            if (wasTop) reveal()
        }
    }

    /** The activity that comes to the top: resumed, or created if it was only started. */
    private fun reveal() {
        val next = stack.lastOrNull() ?: return
        if (next.controller == null) {
            @Suppress("UNCHECKED_CAST")
            next.controller = Robolectric.buildActivity(Class.forName(next.intent.component!!.className) as Class<Activity>, next.intent).setup()
        } else {
            next.controller!!.restart().resume()
        }
    }

    /** The texts shown now, the dialog's last. */
    fun screen(): String {
        val activity = top ?: return "(no screen: the app is closed)"
        val lines = StringBuilder("== ${activity.javaClass.simpleName}: ${texts(activity.window.decorView).joinToString(" | ")}")
        dialog?.let { lines.append("\n== dialog ${it.javaClass.simpleName}: ${texts(it.window!!.decorView).joinToString(" | ")}") }
        return lines.toString()
    }

    private fun print() {
        val now = screen()
        if (now != lastPrinted) out(now)
        lastPrinted = now
    }

    /** Shown and at least partly on the screen (not on a page scrolled aside). */
    private fun onScreen(v: View) = v.isShown && (v.width == 0 || v.getGlobalVisibleRect(android.graphics.Rect()))

    fun texts(view: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            if (!onScreen(v)) return
            if (v is TextView && v.text.isNotBlank()) found.add(v.text.toString().trim().replace('\n', ' '))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /**
     * The shown view with that text, or with that id name (the app's ids before Android's), on the dialog
     * or else the screen; "ID#N" is the Nth shown view with that id.
     */
    fun find(what: String): View? {
        val name = what.substringBeforeLast('#')
        val nth = what.substringAfterLast('#', "").toIntOrNull()
        val roots = listOfNotNull(dialog?.window?.decorView, top?.window?.decorView)
        for (root in roots) {
            val hits = ArrayList<View>()
            fun walk(v: View) {
                if (!onScreen(v)) return
                val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                if ((nth == null && v is TextView && v.text.toString().trim() == name) || id == name) hits.add(v)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            if (nth != null) hits.getOrNull(nth - 1)?.let { return it } else {
                val ours = hits.firstOrNull { it.id == View.NO_ID || it.resources.getResourcePackageName(it.id) != "android" }
                (ours ?: hits.firstOrNull())?.let { return it }
            }
        }
        return null
    }

    /**
     * Taps the view that shows [what] (or has that id name), or its nearest clickable parent;
     * "WHAT:left" and "WHAT:right" touch the view near that side instead.
     */
    fun tap(what: String): AppHost {
        val side = what.substringAfterLast(':', "").takeIf { it == "left" || it == "right" }
        val name = if (side != null) what.substringBeforeLast(':') else what
        var view: View? = find(name) ?: error("nothing shows \"$name\" on ${screen()}")
        if (side != null) {
            val x = if (side == "left") view!!.width * 0.1f else view!!.width * 0.9f
            val y = view.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            return run(500)
        }
        while (view != null && !view.isClickable) view = view.parent as? View
        (view ?: error("\"$name\" can't be tapped")).performClick()
        return run(500)
    }

    /** Long-presses the view that shows [what] (or has that id name), or its nearest long-clickable parent. */
    fun press(what: String): AppHost {
        var view: View? = find(what) ?: error("nothing shows \"$what\" on ${screen()}")
        while (view != null && !view.isLongClickable) view = view.parent as? View
        (view ?: error("\"$what\" can't be pressed")).performLongClick()
        return run(500)
    }

    /** Types [text] into the view with id [id]. */
    fun type(id: String, text: String): AppHost {
        (find(id) as? EditText ?: error("no input \"$id\" on ${screen()}")).setText(text)
        return run(300)
    }

    fun back(): AppHost {
        val shown = dialog
        if (shown != null) shown.onBackPressed() else top?.onBackPressed()
        return run(500)
    }

    /** Draws the screen (and a dialog over it) to a PNG file. */
    fun savePng(file: File) {
        val activity = top ?: return
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        decor.draw(canvas)
        dialog?.window?.decorView?.let {
            canvas.drawColor(0x99000000.toInt())
            canvas.save()
            canvas.translate((decor.width - it.width) / 2f, (decor.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out("-- saved ${file.path}")
    }
}
