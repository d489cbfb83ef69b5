package start

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.veldavan.veldavan.MainApplication
import com.veldavan.veldavan.notifications.HCFirebaseMessagingService
import io.reactivex.plugins.RxJavaPlugins
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * The app as a device runs it, against the stand-in back end (stubs/server), driven as a user drives it: [start]
 * opens the app, [step] carries out a touch, a key, typed text, a wait or a push message, and [screen] tells what the
 * screen shows. Activities the app starts are launched on top; one that finishes gives the screen back to the one below.
 */
class Host {
    val server = StandInServer()
    val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val activities = mutableListOf<ActivityController<out Activity>>()
    /** The resumed activity. */
    val activity: Activity get() = activities.lastOrNull()?.get() ?: error("the app has no activity left")
    /** Intents the app sent out of itself (a browser's link, a phone call, ...). */
    val sentOut = mutableListOf<Intent>()
    private val work = ConcurrentHashMap<Any, Long>()
    /** The view the last tap touched, and where. */
    var touched = ""
    private var toasts = 0

    /** Starts the app and opens [intent] (a deep link or a notification's extras) in its launcher activity, or the launcher intent. */
    fun start(intent: Intent? = null): Host {
        server.start().pointTheAppHere()
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // the tab selector's time animator runs for as long as it shows: frames come only as the clock moves
        ShadowChoreographer.setPaused(true)
        // a device with animations off (the developer options' animator duration scale 0): each step shows the settled screen
        ValueAnimator.setDurationScale(0f)
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        app.onCreate()
        RxJavaPlugins.setScheduleHandler { run ->
            val task = Any().also { work[it] = System.nanoTime() }
            Runnable { try { run.run() } finally { work.remove(task) } }
        }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(intent?.apply { if (component == null) component = launcher.component } ?: launcher)
        settle()
        return this
    }

    fun stop() {
        activities.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        server.shutdown()
    }

    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        activities.lastOrNull()?.pause()
        activities.lastOrNull()?.stop()
        activities += Robolectric.buildActivity(type, intent).setup()
    }

    /** Launches what the app started; gives the screen back to the activity below when the resumed one finished. */
    private fun followTheActivities() {
        while (activities.isNotEmpty()) {
            val top = activities.last()
            val started = shadowOf(app).nextStartedActivity
            when {
                started != null && started.component?.packageName == app.packageName -> open(started)
                started != null -> sentOut += started
                top.get().isFinishing -> {
                    activities.removeAt(activities.lastIndex)
                    top.pause().stop().destroy()
                    activities.lastOrNull()?.restart()?.resume()
                }
                else -> return
            }
        }
    }

    /** Runs the main looper on until it and the app's background work (Rx tasks due or running) are settled. */
    fun settle(atLeast: Duration = Duration.ofMillis(100)) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(atLeast)
        val until = System.nanoTime() + 30_000_000_000
        var calm = 0
        while (calm < 3 && System.nanoTime() < until) {
            looper.idleFor(Duration.ofMillis(50))
            followTheActivities()
            // a task cancelled before it ran (a debounce's timer) stops counting after 2 s
            val busy = work.values.any { System.nanoTime() - it < 2_000_000_000 }
            calm = if (busy || !looper.isIdle) 0 else calm + 1
            Thread.sleep(20)
        }
    }

    /**
     * Carries out one step: `tap:@id/name`, `tap:Text` (the view showing it), `type:text` (into the focused field, as a
     * keyboard commits it), `key:ENTER` (any KEYCODE_ name), `back`, `wait` (or `wait:3`, seconds), `push:key=value,...`
     * (title and body make the notification, the rest its data). Settles after it.
     */
    fun step(step: String) {
        val verb = step.substringBefore(':').trim()
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(find(arg))
            "type" -> type(arg)
            "key" -> key(KeyEvent.keyCodeFromString("KEYCODE_" + arg.trim().uppercase()))
            "back" -> key(KeyEvent.KEYCODE_BACK)
            "wait" -> settle(Duration.ofSeconds(arg.trim().ifEmpty { "1" }.toLong()))
            "push" -> push(arg.split(',').filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=') })
            else -> error("no such step: $step (tap, type, key, back, wait, push)")
        }
        settle()
    }

    /** The windows the resumed activity shows (its own and its dialogs' and popups'), bottom first. */
    fun windows(): List<View> {
        val below = activities.dropLast(1).map { it.get().window.decorView }
        return WindowManagerGlobal.getInstance().windowViews.filter { it !in below && it.isShown && it.width > 0 }
    }

    /** The topmost shown view that has the id `@id/name`, or that shows the text (its text or content description). */
    fun find(target: String): View {
        val views = windows().asReversed().flatMap { shown(it) }
        val found = if (target.startsWith("@id/")) {
            val id = app.resources.getIdentifier(target.removePrefix("@id/"), "id", app.packageName)
            views.firstOrNull { it.id == id && id != 0 }
        } else {
            views.firstOrNull { (it as? TextView)?.text?.toString() == target || it.contentDescription?.toString() == target }
                ?: views.firstOrNull { (it as? TextView)?.text?.toString()?.contains(target, ignoreCase = true) == true }
        }
        return found ?: error("nothing on the screen is $target")
    }

    private fun shown(view: View): List<View> =
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** A finger's touch at the middle of [view], given to its window as the screen gives it. */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        touched = "%s at %.0f,%.0f".format(view.javaClass.simpleName, x, y)
        val t = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Types [text] into the focused field as a soft keyboard does: committed through the field's input connection. */
    fun type(text: String) {
        val field = windows().asReversed().firstNotNullOfOrNull { it.findFocus() as? EditText }
            ?: error("no field has the focus: tap one first")
        val connection = field.onCreateInputConnection(EditorInfo())
        if (connection != null) connection.commitText(text, 1) else field.text.append(text)
    }

    fun key(code: Int) {
        val window = windows().lastOrNull()
        val t = SystemClock.uptimeMillis()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action ->
            val event = KeyEvent(t, t, action, code, 0)
            if (window == null || window === activity.window.decorView) activity.dispatchKeyEvent(event) else window.dispatchKeyEvent(event)
        }
    }

    /** Delivers a push message to the app's messaging service as Firebase does: a RemoteMessage of the bundle its RECEIVE intent carries. */
    fun push(fields: Map<String, String>) {
        val extras = Bundle().apply {
            putString("google.message_id", "start-" + SystemClock.uptimeMillis())
            putString("from", "start")
            fields.forEach { (key, value) ->
                when (key) {
                    "title", "body" -> { putString("gcm.notification.$key", value); putString("gcm.n.e", "1") }
                    else -> putString(key, value)
                }
            }
        }
        val service = Robolectric.setupService(HCFirebaseMessagingService::class.java)
        service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(extras))
    }

    /** What the screen shows, as text: the resumed activity, its fragments, its windows' shown views, notifications, the last new toast and intents sent out. */
    fun screen(): String = buildString {
        appendLine("activity ${activity.javaClass.name}")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { fragment(it, "  ") }
        windows().forEachIndexed { i, window ->
            appendLine("window ${i + 1}")
            view(window, "  ")
        }
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.forEach {
            appendLine("notification \"${it.extras.getCharSequence("android.title")}\" \"${it.extras.getCharSequence("android.text")}\"")
        }
        if (ShadowToast.shownToastCount() > toasts) appendLine("toast \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = ShadowToast.shownToastCount()
        sentOut.forEach { appendLine("sent out ${it.action} ${it.data ?: ""}") }
    }

    private fun StringBuilder.fragment(fragment: Fragment, indent: String) {
        appendLine(indent + "fragment " + fragment.javaClass.simpleName + if (fragment.isHidden) " (hidden)" else "")
        if (fragment.isAdded) fragment.childFragmentManager.fragments.forEach { fragment(it, "$indent  ") }
    }

    private fun StringBuilder.view(view: View, indent: String) {
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) return
        append(indent).append(view.javaClass.simpleName)
        if (view.id > 0) runCatching { append(" @id/").append(view.resources.getResourceEntryName(view.id)) }
        if (view is TextView) {
            if (view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
            else if (view is EditText && !view.hint.isNullOrEmpty()) append(" hint \"").append(view.hint).append('"')
        }
        view.contentDescription?.let { append(" desc \"").append(it).append('"') }
        if (view is Checkable) append(if (view.isChecked) " checked" else " unchecked")
        if (view.isSelected) append(" selected")
        if (view.isFocused) append(" focused")
        if (!view.isEnabled) append(" disabled")
        appendLine()
        if (view is ViewGroup) (0 until view.childCount).forEach { view(view.getChildAt(it), "$indent  ") }
    }

    /** The windows drawn as the screen shows them, with Robolectric's native graphics. */
    fun picture(): Bitmap {
        val shown = windows()
        val bitmap = Bitmap.createBitmap(shown.maxOf { it.width }, shown.maxOf { it.height }, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.BLACK) }
        shown.forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** Writes [screen] and [picture] as `name.txt` and `name.png` into [folder]. */
    fun write(folder: File, name: String) {
        folder.mkdirs()
        File(folder, "$name.txt").writeText(screen())
        File(folder, "$name.png").outputStream().use { picture().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** An intent from the command line's form: a link (`https://.../homeowner`) opens it; `key=value,...` are a notification's extras. */
        fun intent(given: String): Intent =
            if ("://" in given) Intent(Intent.ACTION_VIEW, Uri.parse(given))
            else Intent().apply { given.split(',').filter { '=' in it }.forEach { putExtra(it.substringBefore('=').trim(), it.substringAfter('=')) } }
    }
}
