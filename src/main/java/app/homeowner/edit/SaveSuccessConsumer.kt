/*
 * Save-success callback: marks edits as saved, emits on saveSuccessSubject, then returns the view
 * state to Ready.
 */
package app.homeowner.edit

import app.loading.state.LoadingItem
import io.reactivex.functions.Consumer

/**
 * Consumer for when saving is complete.
 */
class SaveSuccessConsumer<T>(val fragment: HomeOwnerEditViewModel) : Consumer<T> {
    override fun accept(t: T) {
        fragment.editsMade = false
        fragment.saveSuccessSubject.onNext(Unit)
        fragment.viewState.state = LoadingItem.LoadingState.Ready
    }
}
