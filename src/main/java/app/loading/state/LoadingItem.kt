package app.loading.state

import app.adapter.ListItem

class LoadingItem(val onFinishSelected: () -> Unit) : r0.k.a(), ListItem {

    enum class LoadingState {
        Loading, Ready
    }

    var state: LoadingState = LoadingState.Ready
        set(value) {
            field = value
            // Notify bound views that the state and the loading flag changed
            p(156)
            p(30)
        }

    fun isLoading() = state == LoadingState.Loading

    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
