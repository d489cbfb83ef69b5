package app.homeowner.edit

import app.loading.state.LoadingItem
import s0.a.e0.f

/**
 * Consumer for when saving is complete.
 */
class SaveSuccessConsumer<T>(val fragment: HomeOwnerEditViewModel) : f<T> {
    override fun accept(t: T) {
        fragment.editsMade = false
        fragment.saveSuccessSubject.onNext(Unit)
        fragment.viewState.setState(LoadingItem.LoadingState.Ready)
    }
}
