/*
 * When invoked, sends the property's home id to the edit-details subject. Nothing is sent if the
 * home data or its id is null.
 */
package app.homeowner.dashboard

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel

class HomeIdEmitter(
    private val presenter: HomeOwnerViewModel,
    private val property: HomeOwnerPropertyModel
) : () -> Unit {
    override fun invoke() {
        property.homeData?.id?.let { homeId ->
            presenter.showEditDetailsSubject.onNext(homeId)
        }
    }
}
