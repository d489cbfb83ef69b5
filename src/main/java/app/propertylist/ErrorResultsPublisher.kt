/*
 * On a stream error, logs it, then publishes an empty property list and clears the loading flag,
 * so observers leave the loading state.
 */
package app.propertylist

import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorResultsPublisher(private val viewModel: MapPropertiesViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
        viewModel.propertiesSubject.onNext(listOf())
        viewModel.isLoadingSubject.onNext(false)
    }
}
