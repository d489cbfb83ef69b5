/*
 * Data-binding model for an error message with a retry action. The show flag drives visibility,
 * and inProgress blocks repeated retries until clearRetry resets it.
 */
package app.ui.state

import android.view.View
import kotlin.properties.Delegates
import androidx.databinding.BaseObservable

class ErrorRetryModel(
    val errorText: String,
    val onRetry: () -> Unit
): BaseObservable() {

    /**
     * The observable delegate notifies on every assignment, even when the value does not change.
     */
    var show: Boolean by Delegates.observable(false) { _, _, _ -> notifyPropertyChanged(290) }

    @JvmField var inProgress = false

    fun getVisibility(): Int {
        return if (show) View.VISIBLE else View.GONE
    }

    fun retry() {
        // While a retry is in progress, further calls do nothing.
        if (inProgress) return

        this.onRetry()
        setInProgress(true)
    }

    fun clearRetry() {
        if (inProgress) {
            setInProgress(false)
        }
    }

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
        notifyPropertyChanged(156)
    }
}
