/*
 * When an emitted home id holds a value, this claims that property through the repository and then
 * opens its details page. Empty values are ignored.
 */
package app.homeowner

import app.ui.text.Optional
import io.reactivex.functions.Consumer

class HomeIdConsumer(
    private val homeOwnerFragment: HomeOwnerFragment
) : Consumer<Optional<Long?>> {
    override fun accept(homeId: Optional<Long?>) {
        homeId.value?.let { propertyId ->
            homeOwnerFragment.viewModel?.homeOwnerRepository?.claimHome(propertyId)

            homeOwnerFragment.navigationHelper?.showProperty(propertyId)
        }
    }
}
