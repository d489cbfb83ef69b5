/*
 * Sends a dev token-regeneration request for prinId carrying the given delays, stores the returned
 * tokens and schedules a DelayedRunnable for each after its delay in seconds. Each invoke builds
 * and subscribes a new request; the result goes to onRegenerated, and failures are only logged.
 */
package app.debug

import android.os.Handler
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.loginSignup.models.DEVRegenTokenBody
import com.veldavan.dal.network.services.loginSignup.models.DevRegenResponse
import com.veldavan.veldavan.debug.DebugActivity
import io.reactivex.functions.Consumer
import io.reactivex.Single
import unnamed.DelayedRunnable

class RegenTokenAction(private val activity: DebugActivity,
                       private val prinId: String,
                       private val accessDelay: Int,
                       private val refreshDelay: Int?
): (String) -> Unit {
    /**
     * Logs request failures through Timber at error level; nothing else reacts to them.
     */
    object LogErrorFunction : (Throwable) -> Unit { override fun invoke(throwable: Throwable) = timber.log.Timber.e(throwable) }

    override fun invoke(refreshToken: String) {
        // With refreshDelay set, the body carries the refresh token and both delays; otherwise
        // only accessDelay is sent and the refresh fields are null.
        val regenRequest: Single<DevRegenResponse> =
                if (refreshDelay != null) {
                    activity.loginService!!.devRegenToken(prinId, DEVRegenTokenBody(accessDelay, refreshToken, refreshDelay))
                } else {
                    activity.loginService!!.devRegenToken(prinId, DEVRegenTokenBody(accessDelay, null, null))
                }
                        .subscribeOnIoSingle()
        val regenOnMain: Single<DevRegenResponse> = regenRequest.observeOnMainSingle()

        val onRegenerated: Consumer<DevRegenResponse> = object : Consumer<DevRegenResponse> {
            override fun accept(response: DevRegenResponse) {
                activity.userManagement.saveAccessToken(response.token.access)
                // Delays are in seconds: an accessDelay of 30 posts after 30000 ms.
                Handler().postDelayed(DelayedRunnable(1, activity), accessDelay * 1000L)

                val refresh = response.token.refresh
                // The refresh runnable is scheduled only when a refresh token comes back; a null
                // refreshDelay posts it after 0 ms.
                if (refresh != null) {
                    activity.userManagement.saveRefreshToken(refresh)
                    Handler().postDelayed(DelayedRunnable(0, activity), (refreshDelay ?: 0) * 1000L)
                }
            }
        }

        regenOnMain.subscribe(onRegenerated, LogErrorFunction)
    }
}
