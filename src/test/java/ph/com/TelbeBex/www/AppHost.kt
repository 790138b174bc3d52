package ph.com.TelbeBex.www

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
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
 * reads the screen (activity and dialog texts), taps, types, scrolls, presses back, opens links, pastes
 * from other apps, and draws the screen to PNG.
 */
class AppHost(private val out: (String) -> Unit = {}) {

    /**
     * An activity of the task; one started below others in a batch is created when it comes to the top.
     * [intent] names its class; [request] is the intent as the app started it, which its result answers.
     */
    private class Screen(var controller: ActivityController<out Activity>?, val intent: Intent, val caller: Activity?, val forResult: Boolean, val request: Intent)

    private val stack = ArrayList<Screen>()
    private var lastPrinted = ""
    private var toastsSeen = 0
    val app get() = RuntimeEnvironment.getApplication()

    /** A toast's text: Robolectric keeps it in its shadow. */
    private val toastText = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }

    /** Intents the app started that no activity of the app answers (browser, store...). */
    val outside = ArrayList<Intent>()

    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    /** The activities of the task, bottom first. */
    val activities: List<Activity> get() = stack.mapNotNull { it.controller?.get() }

    /** The dialog shown over the top screen: one that a screen below showed stays hidden under it. */
    val dialog: Dialog?
        get() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && (it.ownerActivity ?: activityOf(it.context)).let { a -> a == null || a == top } }

    private fun activityOf(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.baseContext?.let { activityOf(it) }

    /** Starts the app as the launcher does. */
    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): AppHost {
        // the manifest's normal permissions, granted at install
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        start(intent, null)
        return run(0)
    }

    private fun start(request: Intent, caller: Activity?, forResult: Boolean = false, create: Boolean = true) {
        val intent = Intent(request)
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
            stack.add(Screen(null, intent, caller, forResult, request))
            return
        }
        stack.lastOrNull()?.controller?.pause()
        val screen = Screen(null, intent, caller, forResult, request)
        create(screen)
        stack.lastOrNull()?.controller?.stop()
        stack.add(screen)
    }

    /** Creates the screen's activity; one started for a result knows its caller, as on Android. */
    private fun create(screen: Screen) {
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(screen.intent.component!!.className) as Class<Activity>, screen.intent)
        if (screen.forResult && screen.caller != null) shadowOf(controller.get()).setCallingActivity(screen.caller.componentName)
        screen.controller = controller.setup()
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
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { out("-- toast: ${toastText.get(shadowOf(it))}") }
        toastsSeen = toasts.size
        // Robolectric hands the started intents back newest first, with their request codes in a list of their own
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed()
        val requests = top?.let { a -> generateSequence { shadowOf(a).nextStartedActivityForResult }.toList().reversed().takeLast(started.size) }
        started.forEachIndexed { i, intent ->
            start(intent, top, forResult = (requests?.getOrNull(i)?.requestCode ?: -1) >= 0, create = i == started.size - 1)
        }
        val closing = stack.filter { screen -> screen.controller?.get()?.let { it.isFinishing || it.isDestroyed } == true }.reversed()
        if (closing.isEmpty()) return
        val wasTop = closing.first() == stack.last()
        if (wasTop) closing.first().controller!!.pause()
        stack.removeAll(closing)
        for (screen in closing) {
            val result = shadowOf(screen.controller!!.get())
            screen.caller?.takeIf { caller -> screen.forResult && stack.any { it.controller?.get() == caller } }?.let {
                shadowOf(it).receiveResult(screen.request, result.resultCode, result.resultIntent)
            }
        }
        // the screen beneath is shown before the closing ones stop, as Android orders it
        if (wasTop) reveal()
        closing.forEach { it.controller!!.stop().destroy() }
    }

    /** The activity that comes to the top: resumed, or created if it was only started. */
    private fun reveal() {
        val next = stack.lastOrNull() ?: return
        if (next.controller == null) {
            create(next)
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
     * or else the screen; "WHAT#N" is the Nth shown view with that text or id.
     */
    fun find(what: String): View? {
        val nth = what.substringAfterLast('#', "").toIntOrNull()
        val name = if (nth != null) what.substringBeforeLast('#') else what
        val roots = listOfNotNull(dialog?.window?.decorView, top?.window?.decorView)
        for (root in roots) {
            val hits = ArrayList<View>()
            fun walk(v: View) {
                if (!onScreen(v)) return
                val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                if ((v is TextView && v.text.toString().trim() == name) || id == name) hits.add(v)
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

    /** The view that a finger can reach: while a dialog is shown, only the dialog's. */
    private fun reach(what: String): View {
        val view = find(what) ?: error("nothing shows \"$what\" on ${screen()}")
        dialog?.let { if (view.rootView != it.window!!.decorView) error("\"$what\" is under ${it.javaClass.simpleName}") }
        return view
    }

    /**
     * Taps the view that shows [what] (or has that id name), or its nearest clickable parent, unless it
     * is disabled; "WHAT:left" and "WHAT:right" touch the view near that side instead.
     */
    fun tap(what: String): AppHost {
        val side = what.substringAfterLast(':', "").takeIf { it == "left" || it == "right" }
        val name = if (side != null) what.substringBeforeLast(':') else what
        var view: View? = reach(name)
        if (side != null) {
            val x = if (side == "left") view!!.width * 0.1f else view!!.width * 0.9f
            val y = view.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            return run(500)
        }
        while (view != null && !view.isClickable) view = view.parent as? View
        if (view?.isEnabled == false) error("\"$name\" is disabled")
        (view ?: error("\"$name\" can't be tapped")).performClick()
        return run(500)
    }

    /** Long-presses the view that shows [what] (or has that id name), or its nearest long-clickable parent. */
    fun press(what: String): AppHost {
        var view: View? = reach(what)
        while (view != null && !view.isLongClickable) view = view.parent as? View
        if (view?.isEnabled == false) error("\"$what\" is disabled")
        (view ?: error("\"$what\" can't be pressed")).performLongClick()
        return run(500)
    }

    /** Types [text] into the view with id [id]. */
    fun type(id: String, text: String): AppHost {
        (reach(id) as? EditText ?: error("no input \"$id\" on ${screen()}")).setText(text)
        return run(300)
    }

    /**
     * Drags the view that shows [what] (or has that id name) as a finger does: from its far edge across
     * about a screen, up (or left, for a view that scrolls only sideways) to see what follows, or the
     * other way for "WHAT:up"; a view that holds no others (a wheel) is turned by one row. The finger
     * stops before it lifts, so nothing flings.
     */
    fun scroll(what: String): AppHost {
        val back = what.endsWith(":up")
        val name = what.removeSuffix(":up")
        val view = reach(name)
        val root = view.rootView
        val r = android.graphics.Rect().also { view.getGlobalVisibleRect(it) }
        val sideways = !view.canScrollVertically(1) && !view.canScrollVertically(-1) &&
            (view.canScrollHorizontally(1) || view.canScrollHorizontally(-1))
        val row = if (view is ViewGroup) null else 48 * view.resources.displayMetrics.density
        fun path(start: Int, end: Int, size: Int): Pair<Float, Float> {
            val from = if (back) start + (end - start) * 0.1f else end - (end - start) * 0.1f
            val to = if (row != null) from + if (back) row else -row else if (back) size * 0.95f else size * 0.05f
            return from to to
        }
        val (x0, x1) = if (sideways) path(r.left, r.right, root.width) else r.exactCenterX().let { it to it }
        val (y0, y1) = if (sideways) r.exactCenterY().let { it to it } else path(r.top, r.bottom, root.height)
        val time = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Long, x: Float, y: Float) {
            val event = MotionEvent.obtain(time, time + at, action, x, y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch(MotionEvent.ACTION_DOWN, 0, x0, y0)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, i * 16L, x0 + (x1 - x0) * i / 20, y0 + (y1 - y0) * i / 20)
        touch(MotionEvent.ACTION_MOVE, 640, x1, y1)
        touch(MotionEvent.ACTION_UP, 660, x1, y1)
        return run(500)
    }

    /** Opens [uri] from another app (a browser's link): the phone sends the app an ACTION_VIEW intent. */
    fun link(uri: String): AppHost =
        launch(Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Copies [text] in another app, then switches back to this one: it goes to the background and returns (or starts). */
    fun clip(text: String): AppHost {
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
        val shown = stack.lastOrNull()?.controller ?: return launch()
        shown.pause().stop()
        run(500)
        shown.restart().resume()
        return run(500)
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
