package app.homeowner.edit

import app.loading.state.LoadingItem
import s0.a.e0.f

/**
 * Consumer for when an error occurs; logs it and resets the view state.
 */
class LoadErrorConsumer<T>(val fragment: HomeOwnerEditViewModel) : f<T> {
    override fun accept(t: T) {
        v0.a.a.d.d(t as Throwable)
        fragment.viewState.setState(LoadingItem.LoadingState.Ready)
    }
}
