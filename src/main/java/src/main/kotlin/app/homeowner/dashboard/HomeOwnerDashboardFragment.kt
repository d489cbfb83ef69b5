package app.homeowner.dashboard

import android.app.Activity
import app.ui.message.AlertPresenter
import app.ui.message.ToastMessage
import com.veldavan.veldavan.R
import io.reactivex.functions.Consumer

class HomeOwnerDashboardFragment {

    // Dispatches an event to one of the fragment's actions, chosen by index.
    class ActionDispatcher<T>(private val index: Int, val target: Any) : Consumer<T> {
        override fun accept(value: T) {
            when (index) {
                0 -> (target as HomeOwnerDashboardFragment).handleVerifyClick()
                1 -> (target as HomeOwnerDashboardFragment).showFindAgent()
                2 -> (target as HomeOwnerDashboardFragment).showClaimHomePopup()
                3 -> (target as HomeOwnerDashboardFragment).showUnclaimHomeDialog()
                4 -> {
                    AlertPresenter.show(
                        (target as HomeOwnerDashboardFragment).R(),
                        ToastMessage(
                            message = "We’re sorry, something went wrong. Please try again later.",
                            background = R.drawable.comehome_error_toast_gradient_background,
                        )
                    )
                    (((target as HomeOwnerDashboardFragment).R() as? Activity)?.onBackPressed() ?: Unit)
                    Unit
                }
                else -> throw NullPointerException()
            }
        }
    }

    // Passes the throwable to the logging library's error method.
    object ThrowableLogReference : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            v0.a.a.d.d(p1)
        }
    }
}
