package start

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityThread
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.Choreographer
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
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
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.StandInServer
import java.io.File
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/**
 * The app as a device runs it, against the stand-in back end (stubs/server), driven as a user drives it: [start]
 * opens the app, [step] carries out a touch, a key, typed text, a wait or a push message, and [screen] tells what the
 * screen shows. Activities the app starts are launched on top; one that finishes gives the screen back to the one below,
 * with its result when that one started it for a result.
 */
class Host {
    val server = StandInServer()
    val app get() = RuntimeEnvironment.getApplication() as MainApplication
    /** The intent the app's icon launches. */
    private val launcher get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    private val activities = mutableListOf<ActivityController<out Activity>>()
    private var keyboardShown = false
    /** The resumed activity. */
    val activity: Activity get() = activities.lastOrNull()?.get() ?: error("the app has no activity left")
    /** Intents the app sent out of itself (a browser's link, a phone call, ...). */
    val sentOut = mutableListOf<Intent>()
    private val work = ConcurrentHashMap<Any, Long>()
    /** What the last touch touched, and where. */
    var touched = ""
    private var toasts = 0
    private var beacons = 0
    /** The device's location fix (`--location LAT,LNG`): a request for the location permission is allowed when it is given, denied otherwise. */
    var location: Location? = null
    /** The permission requests the host answered as the user did. */
    private val answered = mutableListOf<String>()

    /** Starts the app and opens [intent] (a deep link in the activity it resolves to, a notification's extras in the launcher activity), or the launcher intent. */
    fun start(intent: Intent? = null): Host {
        server.start().pointTheAppHere()
        ShadowBuild.setFingerprint("google/sdk_gphone64/emu64:15/AP3A/1:user/release-keys")
        // the tab selector's time animator runs for as long as it shows: frames come only as the clock moves
        ShadowChoreographer.setPaused(true)
        // each frame draws the windows as a device's display does (a view animation advances as its window draws); a
        // picture renders a window with a renderer of its own, not the one the window's frames draw with
        ShadowView.setUseRealDrawTraversals(true)
        System.setProperty(EMBEDDED_RENDERER, "false")
        // a device with animations off (the developer options' animator duration scale 0): each step shows the settled screen
        ValueAnimator.setDurationScale(0f)
        // The same 0 goes into the device setting, which the app can read separately from
        // ValueAnimator's own scale.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        location?.let { fix ->
            val manager = shadowOf(app.getSystemService(LocationManager::class.java))
            listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { provider ->
                manager.setProviderEnabled(provider, true)
                // Each provider gets its own copy of the fix, stamped with the current time.
                manager.simulateLocation(Location(fix).apply { this.provider = provider; time = System.currentTimeMillis() })
            }
        }
        // as the process starts, a device creates the manifest's providers (androidx.startup's among them), then the app;
        // each start is a new process, so androidx.startup's initializer (a static that outlives a test here) starts afresh
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            // Each provider is created with its manifest info before app.onCreate, the order a
            // device uses.
            Robolectric.buildContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java)).create(it)
        }
        app.onCreate()
        // Every Rx task is recorded from the moment it is scheduled until its run ends, even if it
        // throws. This is the background work that settle waits for.
        RxJavaPlugins.setScheduleHandler { run ->
            val task = Any().also { work[it] = System.nanoTime() }
            Runnable { try { run.run() } finally { work.remove(task) } }
        }
        // a link opens in the activity whose intent filter in the manifest takes it, as a device resolves it
        open(intent?.apply { if (component == null) component = if (data == null) launcher.component else resolveActivity(app.packageManager) ?: error("no activity of the manifest takes $data") } ?: launcher)
        settle()
        return this
    }

    fun stop() {
        // the resumed activity is paused and stopped (those below it are stopped already), then each is destroyed
        activities.asReversed().forEachIndexed { i, it -> runCatching { if (i == 0) it.pause().stop(); it.destroy() } }
        // the app is left before its process ends: the process lifecycle (a singleton here) stops after its delay
        runCatching { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        // Koin and Sentry are closed, so a later start in the same process begins them anew.
        stopKoin().also { io.sentry.Sentry.close() }
        RxJavaPlugins.reset()
        ValueAnimator.setDurationScale(1f)
        ShadowView.setUseRealDrawTraversals(false)
        System.clearProperty(EMBEDDED_RENDERER)
        KeyboardShadow.height = 0
        server.shutdown()
    }

    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The current top is paused and stopped before the new activity is set up over it.
        activities.lastOrNull()?.pause()
        activities.lastOrNull()?.stop()
        activities += Robolectric.buildActivity(type, intent).setup()
    }

    /** Launches what the app started; gives the screen back to the activity below when the resumed one finished. */
    private fun followTheActivities() {
        // Each pass handles one started intent or one finished activity. The loop ends when a pass
        // finds neither.
        while (activities.isNotEmpty()) {
            val top = activities.last()
            // Reading nextStartedActivity consumes it, so each started intent is handled once.
            val started = shadowOf(app).nextStartedActivity
            when {
                started?.action == PackageManager.ACTION_REQUEST_PERMISSIONS -> answer(top.get(), started)
                started != null && started.component?.packageName == app.packageName -> open(started)
                started != null -> sentOut += started
                // A finishing activity below the top leaves the stack first, one per pass, without
                // touching the resumed one. Only when none is left does the top's own finishing
                // count.
                activities.dropLast(1).any { it.get().isFinishing } -> activities.first { it !== top && it.get().isFinishing }.also { activities.remove(it) }.destroy()
                top.get().isFinishing -> {
                    activities.removeAt(activities.lastIndex)
                    top.pause().stop().destroy()
                    // The result reaches the one below between its restart and its resume, so its
                    // result callback runs before it resumes, as on a device.
                    activities.lastOrNull()?.restart()?.also { handResult(top.get(), it.get()) }?.resume()
                }
                else -> return
            }
        }
    }

    /** Hands [finished]'s result to [below] before it resumes, as a device does, when [below] started it for a result. */
    private fun handResult(finished: Activity, below: Activity) {
        val instrumentation = shadowOf((RuntimeEnvironment.getActivityThread() as ActivityThread).instrumentation)
        // A failed lookup or no record for that intent means no result is handed. A request code
        // below 0 means the activity was not started for a result.
        val request = runCatching { ReflectionHelpers.callInstanceMethod<Any>(instrumentation, "getTargetAndRequestCodeForIntent", ClassParameter.from(Intent::class.java, finished.intent)) }.getOrNull() ?: return
        val code = ReflectionHelpers.getField<Int>(request, "requestCode")
        if (code >= 0) shadowOf(below).internalCallDispatchActivityResult(ReflectionHelpers.getField(request, "target"), code, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
    }

    /**
     * Answers [activity]'s permission request as its user does: the location permissions are allowed when the device
     * has a [location], every other one is denied.
     */
    private fun answer(activity: Activity, request: Intent) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        // Only the location permissions are allowed, and only when a fix is set. With no location,
        // every request is denied.
        val allowed = names.filter { location != null && it in LOCATION }
        shadowOf(app).grantPermissions(*allowed.toTypedArray())
        val results = names.map { if (it in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        names.forEach { answered += "asked for $it: " + if (it in allowed) "allowed" else "denied" }
        // Names and results go back in the same order, one result per name.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results.toIntArray()))
    }

    /** Runs the main looper on until it and the app's background work (Rx tasks due or running) are settled. */
    fun settle(atLeast: Duration = Duration.ofMillis(100)) {
        val looper = shadowOf(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        idleFor(atLeast)
        val until = System.nanoTime() + 30_000_000_000
        var calm = 0
        // Settled means three passes in a row with nothing busy, drawing or queued. Any busy pass
        // starts the count again. The 30 s real-time cap ends the loop even if it never settles.
        while (calm < 3 && System.nanoTime() < until) {
            idleFor(Duration.ofMillis(50))
            followTheActivities()
            keyboard()
            // a task cancelled before it ran (a debounce's timer) stops counting after 2 s
            val busy = work.values.any { System.nanoTime() - it < 2_000_000_000 }
            // a frame due to carry on what a view started (a sheet sliding, a view animation, a layout), for 2 s of the
            // device's clock at most (a spinner's never ends)
            val drawing = SystemClock.uptimeMillis() - start < 2000 && framePending()
            calm = if (busy || drawing || !looper.isIdle) 0 else calm + 1
            // Real time passes so that Rx threads can run the work they were handed.
            Thread.sleep(20)
        }
    }

    /**
     * Whether the next frame carries on what a view started: a callback a view posted (a scroll settling, a drawn
     * animation's or a layout's traversal), which waits for the clock to move; an animator's frame callback (the tab
     * selector's time animator runs for as long as it shows) has a token.
     */
    private fun framePending(): Boolean =
        ReflectionHelpers.getField<Array<Any>>(Choreographer.getInstance(), "mCallbackQueues").any { queue ->
            generateSequence(ReflectionHelpers.getField<Any?>(queue, "mHead")) { ReflectionHelpers.getField(it, "next") }
                .any { ReflectionHelpers.getField<Any?>(it, "token") == null }
        }

    /**
     * The soft keyboard (Robolectric's device has none): while the input method shows it, it covers the screen's
     * lower two fifths, and every window's visible frame ([KeyboardShadow]) ends above it, as on a device; the windows
     * lay out anew.
     */
    private fun keyboard() {
        val shown = shadowOf(app.getSystemService(InputMethodManager::class.java)).isSoftInputVisible
        // Windows lay out again only when the keyboard shows or hides.
        if (shown == keyboardShown) return
        keyboardShown = shown
        // Two fifths of the display height, for example 2400 px gives a 960 px keyboard.
        KeyboardShadow.height = if (shown) app.resources.displayMetrics.heightPixels * 2 / 5 else 0
        WindowManagerGlobal.getInstance().windowViews.forEach { it.requestLayout() }
    }

    /**
     * Runs the main looper on for [time]. An activity the app recreates (`Activity.recreate`, as a theme change does)
     * is recreated by Robolectric's `ActivityController.recreate`, which asks for the new window's view root right
     * after it made the window visible. A window gets its view root at its first frame, and with the Choreographer
     * paused (above) a frame comes only as the clock moves, so that call threw. The host lets the frame come, then
     * ends the recreate as it would have: the window gets the focus and the activity is the top resumed one.
     */
    private fun idleFor(time: Duration) {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(time)
        } catch (e: NullPointerException) {
            // The last activity whose decor view is not attached is taken to be the one being
            // recreated.
            val recreated = activities.lastOrNull { !it.get().window.decorView.isAttachedToWindow }
            // Only a null pointer thrown from ActivityController.windowFocusChanged, while some
            // activity's decor view is detached, is taken as the recreate case. Anything else is
            // rethrown.
            if (recreated == null || e.stackTrace.none { it.className.endsWith("ActivityController") && it.methodName == "windowFocusChanged" }) throw e
            // One 16 ms frame attaches the new window's view root before the recreate is finished
            // by hand.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            recreated.windowFocusChanged(true).topActivityResumed(true)
        }
    }

    /**
     * Carries out one step: `tap:@id/name`, `tap:Text` (the view showing it), `hold:` the same (a long press),
     * `swipe:@id/name,up` (or `Text,down`, `left`, `right`: a finger dragged from the view's middle by two thirds of
     * its size) or `swipe:X1,Y1,X2,Y2` (screen pixels), `type:text` (into the focused field, as a keyboard commits it),
     * `key:ENTER` (any KEYCODE_ name), `back`, `launch` (the app's icon), `wait` (or `wait:3`, seconds), `push:key=value,...` (title and body
     * make the notification, the rest its data). Settles after it.
     */
    fun step(step: String) {
        val verb = step.substringBefore(':').trim()
        // With no colon the argument is empty, so a plain `back` or `wait` works.
        val arg = step.substringAfter(':', "")
        when (verb) {
            "tap" -> tap(find(arg))
            "hold" -> tap(find(arg), Duration.ofSeconds(1))
            "swipe" -> swipe(arg)
            "type" -> type(arg)
            "key" -> key(KeyEvent.keyCodeFromString("KEYCODE_" + arg.trim().uppercase()))
            "back" -> key(KeyEvent.KEYCODE_BACK)
            "launch" -> open(launcher)
            "wait" -> settle(Duration.ofSeconds(arg.trim().ifEmpty { "1" }.toLong()))
            "push" -> push(arg.split(',').filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=') })
            else -> error("no such step: $step (tap, hold, swipe, type, key, back, launch, wait, push)")
        }
        settle()
    }

    /** The windows the resumed activity shows (its own and its dialogs' and popups'), bottom first. */
    fun windows(): List<View> {
        // Decor views of the activities below are left out, even though they stay in the window
        // list.
        val below = activities.dropLast(1).map { it.get().window.decorView }
        // A window with zero width has not been laid out, so it is not counted as shown.
        return WindowManagerGlobal.getInstance().windowViews.filter { it !in below && it.isShown && it.width > 0 }
    }

    /**
     * The topmost shown view that has the id `@id/name`, or that shows the text (its text or content description);
     * one whose middle lies on the screen before one scrolled off it.
     */
    fun find(target: String): View {
        val screen = app.resources.displayMetrics
        val views = windows().asReversed().flatMap { shown(it) }
            .sortedBy { view -> middle(view).let { (x, y) -> x < 0 || y < 0 || x >= screen.widthPixels || y >= screen.heightPixels } }
        val found = if (target.startsWith("@id/")) {
            val id = app.resources.getIdentifier(target.removePrefix("@id/"), "id", app.packageName)
            // getIdentifier gives 0 for an unknown name, so an unknown name never matches a view.
            views.firstOrNull { it.id == id && id != 0 }
        } else {
            // An exact match on text or content description wins. After that, a case-insensitive
            // part of a view's text, checked against text only.
            views.firstOrNull { (it as? TextView)?.text?.toString() == target || it.contentDescription?.toString() == target }
                ?: views.firstOrNull { (it as? TextView)?.text?.toString()?.contains(target, ignoreCase = true) == true }
        }
        return found ?: error("nothing on the screen is $target")
    }

    private fun shown(view: View): List<View> =
        if (view.visibility != View.VISIBLE || view.width == 0 || view.height == 0) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shown(group.getChildAt(it)) } } ?: emptyList())

    /** A finger's touch at the middle of [view], lifted after [held] (a long press when it is long), as the screen gives it. */
    fun tap(view: View, held: Duration = Duration.ofMillis(80)) {
        val (x, y) = middle(view)
        drag(listOf(x to y), held)
    }

    /** `@id/name,up` or `Text,down` (left, right): dragged from the view's middle by two thirds of its size; or `X1,Y1,X2,Y2`. */
    private fun swipe(arg: String) {
        val parts = arg.split(',').map { it.trim() }
        val numbers = parts.mapNotNull { it.toFloatOrNull() }
        // Exactly four numbers are screen coordinates. Otherwise the last part is the direction,
        // and the rest is joined back with commas, so a text that contains commas still finds its
        // view.
        val (from, to) = if (numbers.size == 4) (numbers[0] to numbers[1]) to (numbers[2] to numbers[3]) else {
            val view = find(parts.dropLast(1).joinToString(","))
            val (x, y) = middle(view)
            // Two thirds of the size: a view 300 px high with its middle at y 500 swiped up drags
            // from 500 to 300.
            val dx = view.width / 3f
            val dy = view.height / 3f
            (x to y) to when (parts.last().lowercase()) {
                "up" -> x to y - 2 * dy
                "down" -> x to y + 2 * dy
                "left" -> x - 2 * dx to y
                "right" -> x + 2 * dx to y
                else -> error("swipe: up, down, left or right, not ${parts.last()}")
            }
        }
        // a finger moved in ten steps, then held still before it lifts: the view scrolls by the drag, with no fling
        drag((0..10).map { from.first + (to.first - from.first) * it / 10 to from.second + (to.second - from.second) * it / 10 } + to, Duration.ofMillis(200))
    }

    /** The middle of [view] on the screen. */
    private fun middle(view: View): Pair<Float, Float> {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return at[0] + view.width / 2f to at[1] + view.height / 2f
    }

    /**
     * A finger put down at the first point, moved through the others (a frame apart) and lifted [held] after the last,
     * given as the screen gives it: to the topmost window that holds the first point, or that takes every touch (a
     * dialog, which is touch-modal), in that window's coordinates. The main looper runs on while the finger is down.
     */
    private fun drag(points: List<Pair<Float, Float>>, held: Duration) {
        val shown = windows()
        // Windows are tried topmost first.
        val window = shown.asReversed().firstOrNull { takes(it, points[0]) } ?: error("no window takes a touch at ${points[0]}")
        val origin = IntArray(2).also { window.getLocationOnScreen(it) }
        val looper = shadowOf(Looper.getMainLooper())
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, point: Pair<Float, Float>) {
            // Screen points are shifted into the window's own coordinates, which is what
            // dispatchTouchEvent expects.
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, point.first - origin[0], point.second - origin[1], 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        val (x, y) = points[0]
        val hit = hit(window, x - origin[0], y - origin[1])
        // Windows are numbered from 1, bottom first, the same numbering screen() prints.
        touched = "%s at %.0f,%.0f in window %d".format(hit?.let { describe(it) } ?: window.javaClass.simpleName, x, y, shown.indexOf(window) + 1)
        send(MotionEvent.ACTION_DOWN, points[0])
        points.drop(1).forEach {
            looper.idleFor(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, it)
        }
        // Integer frames: 80 ms gives 5 frames of 16 ms, and 1 s gives 62.
        repeat((held.toMillis() / 16).toInt()) { looper.idleFor(Duration.ofMillis(16)) }  // frame by frame, so a long press comes due while held
        send(MotionEvent.ACTION_UP, points.last())
    }

    /** Whether [window] takes a touch at [point]: it holds the point, or it is touch-modal (focusable and not NOT_TOUCH_MODAL). */
    private fun takes(window: View, point: Pair<Float, Float>): Boolean {
        val flags = (window.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0
        // A window flagged not touchable never takes a touch, even when it is modal.
        if (flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE != 0) return false
        val at = IntArray(2).also { window.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + window.width, at[1] + window.height).contains(point.first.toInt(), point.second.toInt()) ||
            flags and (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0
    }

    /** The innermost shown view under [x],[y] (in [view]'s coordinates) that takes clicks, or the innermost one. */
    private fun hit(view: View, x: Float, y: Float): View? {
        if (view.visibility != View.VISIBLE || x < 0 || y < 0 || x >= view.width || y >= view.height) return null
        val inner = (view as? ViewGroup)?.let { group ->
            (group.childCount - 1 downTo 0).asSequence().map { group.getChildAt(it) }
                .firstNotNullOfOrNull { hit(it, x + group.scrollX - it.left - it.translationX, y + group.scrollY - it.top - it.translationY) }
        }
        // The inner view wins only if it takes clicks or long clicks, or if this view takes none.
        // Otherwise the clickable container is the hit.
        return if (inner != null && (inner.isClickable || inner.isLongClickable || !view.isClickable)) inner else view
    }

    /** The camera of the map a (stand-in) MapView shows. */
    private fun MapView.camera() =
        (MapView::class.java.getDeclaredField("map").apply { isAccessible = true }.get(this) as? GoogleMap)?.cameraPosition

    private fun describe(view: View) = buildString {
        append(view.javaClass.simpleName)
        // getResourceEntryName throws for an id with no resource entry, so such an id is left out.
        if (view.id > 0) runCatching { append(" @id/").append(view.resources.getResourceEntryName(view.id)) }
        (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { append(" \"").append(it).append('"') }
    }

    /** Types [text] into the focused field as a soft keyboard does: committed through the field's input connection. */
    fun type(text: String) {
        val field = windows().asReversed().firstNotNullOfOrNull { it.findFocus() as? EditText }
            ?: error("no field has the focus: tap one first")
        val connection = field.onCreateInputConnection(EditorInfo())
        // A cursor position of 1 puts the cursor after the committed text. A field with no input
        // connection gets the text appended.
        if (connection != null) connection.commitText(text, 1) else field.text.append(text)
    }

    /** A key pressed and released, given to the topmost window that can take the focus (not a popup such as a text handle). */
    fun key(code: Int) {
        // The topmost window that can take focus gets the key, which skips popups flagged not
        // focusable.
        val window = windows().lastOrNull { ((it.layoutParams as? WindowManager.LayoutParams)?.flags ?: 0) and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }
        val t = SystemClock.uptimeMillis()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action ->
            val event = KeyEvent(t, t, action, code, 0)
            // The activity's own window gets the key through the activity, so the activity's key
            // handling, back among it, sees it.
            if (window == null || window === activity.window.decorView) activity.dispatchKeyEvent(event) else window.dispatchKeyEvent(event)
        }
    }

    /** Delivers a push message to the app's messaging service as Firebase does: a RemoteMessage of the bundle its RECEIVE intent carries. */
    fun push(fields: Map<String, String>) {
        val extras = Bundle().apply {
            // The message id changes with the clock, so pushes at different times have different
            // ids.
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
        if (activities.isEmpty()) appendLine("no activity: the app is closed (the device's home screen; `launch` opens it)") else {
            val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            appendLine("activity ${activity.javaClass.name}" + if (night) " (night mode)" else "")
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.forEach { fragment(it, "  ") }
        }
        windows().forEachIndexed { i, window ->
            appendLine("window ${i + 1}")
            view(window, "  ")
        }
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).allNotifications.forEach {
            appendLine("notification \"${it.extras.getCharSequence("android.title")}\" \"${it.extras.getCharSequence("android.text")}\"")
        }
        // Only a toast shown since the last screen() is listed. The saved count keeps one toast
        // from showing twice.
        if (ShadowToast.shownToastCount() > toasts) appendLine("toast \"${ShadowToast.getTextOfLatestToast()}\"")
        toasts = ShadowToast.shownToastCount()
        val events = server.beaconEvents.toList()
        // Only beacon events received since the last screen() are listed.
        events.drop(beacons).takeIf { it.isNotEmpty() }?.let { new ->
            appendLine("beacon received " + new.joinToString { "${it["event_name"]}" })
        }
        beacons = events.size
        sentOut.forEach { appendLine("sent out ${it.action} ${it.data ?: ""}") }
        answered.forEach { appendLine(it) }
        location?.let { appendLine("device location %.4f,%.4f".format(it.latitude, it.longitude)) }
    }

    private fun StringBuilder.fragment(fragment: Fragment, indent: String) {
        appendLine(indent + "fragment " + fragment.javaClass.simpleName + if (fragment.isHidden) " (hidden)" else "")
        // A fragment's child manager is read only while it is added, since an unattached fragment
        // has none.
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
        if (view is MapView) view.camera()?.let { append(" camera %.4f,%.4f zoom %.1f".format(it.target.latitude, it.target.longitude, it.zoom)) }
        if (view.isSelected) append(" selected")
        if (view.isFocused) append(" focused")
        if (!view.isEnabled) append(" disabled")
        appendLine()
        if (view is ViewGroup) (0 until view.childCount).forEach { view(view.getChildAt(it), "$indent  ") }
    }

    /**
     * The windows drawn as the screen shows them, with Robolectric's native graphics. Each window is rendered by its
     * own hardware renderer, as on a device, so a view's canvas is the size of the view (a chart reads its size there).
     * Where that renderer gives no image, the window is drawn in software.
     */
    fun picture(): Bitmap {
        val shown = windows()
        val screen = app.resources.displayMetrics
        // The picture is as large as the largest shown window, or the display size when none is
        // shown.
        val bitmap = Bitmap.createBitmap(shown.maxOfOrNull { it.width } ?: screen.widthPixels, shown.maxOfOrNull { it.height } ?: screen.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.BLACK) }
        shown.filter { it.width > 0 && it.height > 0 }.forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            val drawn = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
            runCatching {
                ReflectionHelpers.callStaticMethod<Unit>(Class.forName("org.robolectric.shadows.HardwareRenderingScreenshot"), "takeScreenshot",
                    ClassParameter.from(View::class.java, window), ClassParameter.from(Bitmap::class.java, drawn))
            }.onFailure { window.draw(Canvas(drawn)) } // the renderer gave no image of this frame: drawn in software
            canvas.drawBitmap(drawn, at[0].toFloat(), at[1].toFloat(), null)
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
        /** Whether Robolectric's screenshot renders a window with the window's own renderer. */
        private const val EMBEDDED_RENDERER = "robolectric.useEmbeddedViewRoot"
        private val LOCATION = listOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)

        /** A device's fix from the command line's `LAT,LNG`. */
        fun location(given: String): Location = Location(LocationManager.GPS_PROVIDER).apply {
            // `LAT,LNG` such as `10.5,20.25` gives latitude 10.5 and longitude 20.25. Text that is
            // not a number throws.
            latitude = given.substringBefore(',').trim().toDouble()
            longitude = given.substringAfter(',').trim().toDouble()
            accuracy = 10f
        }

        /** An intent from the command line's form: a link (`https://.../homeowner`) opens it; `key=value,...` are a notification's extras. */
        fun intent(given: String): Intent =
            if ("://" in given) Intent(Intent.ACTION_VIEW, Uri.parse(given))
            else Intent().apply { given.split(',').filter { '=' in it }.forEach { putExtra(it.substringBefore('=').trim(), it.substringAfter('=')) } }
    }
}
