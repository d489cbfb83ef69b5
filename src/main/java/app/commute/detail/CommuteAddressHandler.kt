package app.commute.detail

import com.veldavan.dal.network.services.externalAddress.ExternalAddress
import com.veldavan.veldavan.propertyDetails.commuteTimes.CommuteTimesView

/**
 * Passes a chosen address on to the commute view model of the view.
 */
class CommuteAddressHandler(private val view: CommuteTimesView) : (ExternalAddress) -> Unit {

    /**
     * If the view has no view model yet, the address is dropped and nothing is fetched.
     */
    override fun invoke(address: ExternalAddress) {
      view.viewModel?.fetchCommute(address)
    }
}
