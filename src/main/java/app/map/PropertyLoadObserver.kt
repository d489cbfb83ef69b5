/*
 * Handles a newly selected property id, ignoring a null id or a fragment without a context. It
 * records and publishes the id, clears the shown property, then loads the property, maps it with
 * PropertyMarkerMapper and delivers the result or error on the main thread.
 */
package app.map

import app.rx.observeOnMainSingle
import app.ui.text.Optional
import io.reactivex.functions.Consumer

class PropertyLoadObserver<T>(val mapFragment: SearchMapFragment) : Consumer<Long?> {

    override fun accept(propertyId: Long?) {
        val propertyIdValue = propertyId ?: return
        val context = mapFragment.context ?: return

        val viewModel = mapFragment.viewModel.propertySelection
        viewModel.propertyIdTracker.track(propertyIdValue)
        viewModel.selectedPropertyId.onNext(propertyIdValue)
        // Disposing the previous load first keeps an earlier, slower request from overwriting the
        // new selection.
        viewModel.propertyDisposable?.dispose()
        viewModel.selectedProperty.onNext(Optional(null))

        viewModel.propertyDisposable = viewModel.propertyRepository.getProperty(propertyIdValue)
                .map(PropertyMarkerMapper(context))
                .observeOnMainSingle()
                .subscribe(
                        PropertyLoadSuccess(viewModel),
                        PropertyLoadErrorHandler
                )
    }
}
