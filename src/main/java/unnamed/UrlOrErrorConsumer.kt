/*
 * Adapts an RxJava Consumer to a SettingsFragment target. Selector 0 opens the emitted value as a
 * URL and selector 1 shows it as an error message.
 */
package unnamed

import app.settings.SettingsFragment
import io.reactivex.functions.Consumer

/**
 * T is not constrained, yet every value is cast to String, so a non-String emission throws
 * ClassCastException inside accept.
 */
class UrlOrErrorConsumer<T>(private val selector: Int, private val target: Any) : Consumer<T> {
    override fun accept(t: T) {
        when(selector) {
            0 -> {
                (target as SettingsFragment).navigateToUrl(t as String)
            }
            1 -> {
                (target as SettingsFragment).showErrorMessage(t as String)
            }

            else -> throw KotlinNullPointerException()
        }
    }
}
