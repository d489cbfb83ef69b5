package app.propertydetails

import app.property.ownership.OwnershipSelector
import io.reactivex.functions.Consumer

/** The homeowner upsell card was tapped: the screen switches to the owner's view of the property. */
class HomeownerUpsellConsumer(private val fragment: PropertyDetailsFragment2) : Consumer<Unit> {
    override fun accept(t: Unit) {
        fragment.viewModel.homeownerToggle.updateState(OwnershipSelector.OwnershipState.Owner)
    }
}
