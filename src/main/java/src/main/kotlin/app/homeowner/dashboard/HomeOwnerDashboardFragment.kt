/*
 * Routes RxJava events to fragment actions and logs throwables through Timber. An ActionDispatcher
 * is built with a fixed index and the fragment as its target. It ignores the emitted value, and
 * each accept calls the action for that index.
 */
package app.homeowner.dashboard

import android.app.Activity
import app.ui.alert.AlertPresenter
import com.veldavan.veldavan.R
import io.reactivex.functions.Consumer
import timber.log.Timber

class HomeOwnerDashboardFragment {

    // Dispatches an event to one of the fragment's actions, chosen by index.
    class ActionDispatcher<T>(private val index: Int, val target: Any) : Consumer<T> {
        override fun accept(value: T) {
            // For indices 0 to 4, a target that is not the fragment fails the cast with
            // ClassCastException; any other index throws NullPointerException.
            when (index) {
                0 -> (target as HomeOwnerDashboardFragment).handleVerifyClick()
                1 -> (target as HomeOwnerDashboardFragment).showFindAgent()
                2 -> (target as HomeOwnerDashboardFragment).showClaimHomePopup()
                3 -> (target as HomeOwnerDashboardFragment).showUnclaimHomeDialog()
                4 -> {
                    // Index 4 shows an error alert on the fragment's activity before going back.
                    AlertPresenter.show(
                        (target as HomeOwnerDashboardFragment).requireActivity(),
                        "We’re sorry, something went wrong. Please try again later.",
                        R.drawable.comehome_error_toast_gradient_background
                    )
                    (((target as HomeOwnerDashboardFragment).requireActivity() as? Activity)?.onBackPressed() ?: Unit)
                    Unit
                }
                else -> throw NullPointerException()
            }
        }
    }

    // Passes the throwable to the logging library's error method.
    object ThrowableLogReference : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            Timber.e(p1)
        }
    }
}
