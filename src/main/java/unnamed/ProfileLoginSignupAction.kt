/*
 * Starts login or signup from the profile screen. It pushes the chosen LoginMode to the view
 * model's login subject and then logs the matching Alert event: Signup for selector 0, Login for
 * selector 1.
 */
package unnamed

import app.analytics.EventCategory
import app.analytics.EventName
import app.login.LoginMode
import app.settings.SettingsViewModel

class ProfileLoginSignupAction(val selector: Int, val owner: SettingsViewModel) : Function0<Unit> {
    override fun invoke(): Unit {
        when (selector) {
            0 -> {
                // The mode is emitted before logging, so subscribers receive it before the event
                // is recorded.
                owner.loginSubject.onNext(LoginMode.Signup)
                owner.analyticsUtility.logEvent(EventName.ClickProfileSignup, EventCategory.Alert)
            }

            1 -> {
                owner.loginSubject.onNext(LoginMode.Login)
                owner.analyticsUtility.logEvent(EventName.ClickProfileLogin, EventCategory.Alert)
            }

            else -> throw NullPointerException()
        }
    }
}
