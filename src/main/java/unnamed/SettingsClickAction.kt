/*
 * Handles a settings row click on a SettingsViewModel target. Each selector first logs its own
 * analytics event through logSettingsEvent and then emits Unit on settingsSubject.
 */
package unnamed

import app.analytics.AnalyticsTracker
import app.settings.SettingsViewModel

class SettingsClickAction(private val selector: Int, private val target: Any) : Function0<Unit> {
    override operator fun invoke() {
        when(selector) {
            0 -> {
                (target as SettingsViewModel).run {
                    logSettingsEvent(AnalyticsTracker.EventName.ClickLocationSettings)
                    settingsSubject.onNext(Unit)
                }
            }
            1 -> {
                (target as SettingsViewModel).run {
                    logSettingsEvent(AnalyticsTracker.EventName.ClickNotificationsSettings)
                    settingsSubject.onNext(Unit)
                }
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
