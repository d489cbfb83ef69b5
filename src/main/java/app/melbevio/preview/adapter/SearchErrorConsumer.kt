/*
 * Error handler for the unit lookup that logs the failure. It then fills the labels from the first
 * entry of the building's properties, but only if that entry has an address.
 */
package app.melbevio.preview.adapter

import io.reactivex.functions.Consumer
import timber.log.Timber

class SearchErrorConsumer(
    private val viewModel: MelbeVioViewModel,
    private val searchResult: PreviewSource
    ) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {

        Timber.e(throwable)

        val property = searchResult.properties.firstOrNull()
        property?.let {
            val address = it.address
            if (address != null) {
                viewModel.updateAddressLabels(address)
            }
        }
    }
}
