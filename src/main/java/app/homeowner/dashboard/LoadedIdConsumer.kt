/*
 * Consumer that clears the dialog's loading state, then passes the emitted value, cast to Long, to
 * the navigator's setDuration.
 */
package app.homeowner.dashboard

import app.onboarding.addresssearch.AddressSearchDialog
import io.reactivex.functions.Consumer

class LoadedIdConsumer<T>(private val owner: HomeOwnerDashboardFragment, private val loader: AddressSearchDialog) : Consumer<T> {
    override fun accept(id: T) {
        loader.setLoading(false, false)
        owner.navigator?.get()?.setDuration(id as Long)
    }
}
