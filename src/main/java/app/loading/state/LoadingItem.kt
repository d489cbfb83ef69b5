/*
 * List entry that holds a Loading or Ready state for bound views to observe. It matches only
 * itself, and its contents always compare equal.
 */
package app.loading.state

import androidx.databinding.BaseObservable
import app.adapter.ListItem

class LoadingItem(val onFinishSelected: () -> Unit) : BaseObservable(), ListItem {

    enum class LoadingState {
        Loading, Ready
    }

    var state: LoadingState = LoadingState.Ready
        set(value) {
            field = value
            // Notify bound views that the state and the loading flag changed
            notifyPropertyChanged(156)
            notifyPropertyChanged(30)
        }

    /**
     * This is derived from state, so it changes each time the state setter runs.
     */
    fun isLoading() = state == LoadingState.Loading

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
