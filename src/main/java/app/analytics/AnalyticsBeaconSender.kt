/*
 * Turns each tracked event into an AnalyticsBody and posts it through the contract from
 * AnalyticsContractHolder on the io scheduler, without waiting for the result. It is meant to be
 * set as AnalyticsTracker.sender, so it runs once per flushed event.
 */
package app.analytics

import app.analytics.di.AnalyticsContractHolder
import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import com.veldavan.dal.network.services.analytics.models.AnalyticsBody
import io.reactivex.schedulers.Schedulers
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

/**
 * The [AnalyticsTracker]'s sender: posts each event to the beacon (`beaconAPI`, POST `v1/track`) as an
 * [AnalyticsBody], with the device as its cookie and, once the user is logged in, the user's e-mail and id.
 */
class AnalyticsBeaconSender : KoinComponent, (AnalyticsTracker.PendingEvent) -> Unit {

    /**
     * Resolved lazily on first send; invoke casts these values to AnalyticsContractHolder,
     * UserSessionStore and LoginStatusService, so each must resolve to that type.
     */
    private val contractHolder = lazy(KoinResolverPrimary(this, "", null, { parametersOf() }))
    private val userSession = lazy(KoinResolverSecondary(this, "", null, { parametersOf() }))
    private val loginStatus = lazy(KoinResolverTertiary(this, "", null, { parametersOf() }))

    override fun invoke(event: AnalyticsTracker.PendingEvent) {
        // Session and login state are read when the event is sent, not when it was logged, so
        // queued events carry the login state at flush time.
        val session = userSession.value as UserSessionStore
        val loggedIn = (loginStatus.value as LoginStatusService).isLoggedIn()
        // userID is sent even when logged out; only email and authUserID depend on the login
        // check.
        val body = AnalyticsBody(
            app = APP,
            eventName = event.eventName.eventName,
            eventType = EVENT_TYPE,
            email = if (loggedIn) session.email else null,
            cookieID = session.deviceId,
            authUserID = if (loggedIn) session.userId else null,
            userID = session.userId,
            eventData = HashMap<String, Any?>(event.data)
        )
        (contractHolder.value as AnalyticsContractHolder).contract.trackEvent(body)
            .subscribeOn(Schedulers.io())
            .subscribe(NoOpAction, ConsumerAdapter(ThrowableLogAction))
    }

    companion object {
        const val APP = "android"
        const val EVENT_TYPE = "track"
    }
}
