package app.analytics

import app.analytics.AnalyticsTracker.EventName as AnalyticsEvent
import app.analytics.AnalyticsTracker.EventCategory as AnalyticsEventParams
import app.auth.session.LoginStatusService
import app.rx.observeForever
import app.rx.observeOnMainObservable

/**
 * LoginAnalyticsTracker holds a pending event and its parameters and only logs them
 * once the login status reports that the user is logged in
 */
class LoginAnalyticsTracker(private val analyticsUtility: AnalyticsUtility,
                            private val loginStatusManager: LoginStatusService) {
    /**
     * Single slot: setting a new event before login replaces the earlier one.
     */
    var pendingEvent: AnalyticsEvent? = null
    var pendingEventParams: AnalyticsEventParams? = null

    init {
        loginStatusManager.loginStatusStream()
            .observeOnMainObservable()
            .subscribe {
                // Both fields must be set. They are cleared after logging so a later logged-in
                // emission does not log the same event twice.
                if(it.isLoggedIn && pendingEvent != null && pendingEventParams != null) {
                    analyticsUtility.logEvent(pendingEvent!!, pendingEventParams!!)
                    pendingEvent = null
                    pendingEventParams = null
                }
            }
            .observeForever()
    }
}
