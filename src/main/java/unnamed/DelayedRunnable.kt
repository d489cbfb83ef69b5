package unnamed

import com.veldavan.veldavan.debug.DebugActivity

/**
 * Posted by the debug menu's token regeneration for the time a regenerated token lives: when it runs, that
 * token has expired, and the debug screen says which one (0 = the refresh token, 1 = the access token).
 */
class DelayedRunnable(private val which: Int, private val activity: DebugActivity) : Runnable {
    override fun run() {
        activity.toast(if (which == 1) "Access token expired" else "Refresh token expired")
    }
}
