package app.homeowner.edit

import app.loading.state.LoadingItem
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Consumer for when an error occurs; logs it and resets the view state.
 */
class LoadErrorConsumer<T>(val fragment: HomeOwnerEditViewModel) : Consumer<T> {
    override fun accept(t: T) {
        // T must be a Throwable; any other value fails this cast.
        Timber.e(t as Throwable)
        // Resets to Ready so the loading state does not stay on after a failure.
        fragment.viewState.state = LoadingItem.LoadingState.Ready
    }
}
