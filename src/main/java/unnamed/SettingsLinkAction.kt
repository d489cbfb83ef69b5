/*
 * Dispatches the link rows of the settings screen on a SettingsViewModel target. Selectors 0, 1,
 * 2, 3 and 5 resolve a URL string from resources and push it onto urlSubject. Selectors 4 and 6
 * emit Unit on softwareAcknowledgementsSubject and debugSubject. Any other value throws
 * KotlinNullPointerException.
 */
package unnamed

import app.analytics.AnalyticsTracker
import app.settings.SettingsViewModel
import com.veldavan.veldavan.R

class SettingsLinkAction(private val selector: Int, private val target: Any) : Function0<Unit> {
    override operator fun invoke() {
        when(selector) {
            // Only selectors 0 and 5 log an analytics event, and they log it before emitting. The
            // policy, terms, acknowledgements and debug rows emit without logging.
            0 -> {
                (target as SettingsViewModel).run {
                    logSettingsEvent(AnalyticsTracker.EventName.ClickDefinitions)
                    // The string is looked up through resources each time invoke runs, not when
                    // the action is created.
                    urlSubject.onNext(resources.getString(R.string.url_terms_and_definitions))
                }
            }
            1 -> {
                (target as SettingsViewModel).run {
                    urlSubject.onNext(resources.getString(R.string.url_privacy_policy))
                }
            }
            2 -> {
                (target as SettingsViewModel).run {
                    urlSubject.onNext(resources.getString(R.string.url_california_privacy_policy))
                }
            }
            3 -> {
                (target as SettingsViewModel).run {
                    urlSubject.onNext(resources.getString(R.string.url_terms_and_conditions))
                }
            }
            4 -> {
                (target as SettingsViewModel).run {
                    softwareAcknowledgementsSubject.onNext(Unit)
                }
            }
            5 -> {
                (target as SettingsViewModel).run {
                    logSettingsEvent(AnalyticsTracker.EventName.ClickFeedback)
                    urlSubject.onNext(resources.getString(R.string.url_feedback))
                }
            }
            6 -> {
                (target as SettingsViewModel).run {
                    debugSubject.onNext(Unit)
                }
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
