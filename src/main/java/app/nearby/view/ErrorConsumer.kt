/*
 * Handles a failed nearby-home load by logging it, hiding the loader and showing the empty state.
 */
package app.nearby.view

import com.veldavan.veldavan.BR
import io.reactivex.functions.Consumer
import timber.log.Timber

class ErrorConsumer(private val viewModel: NearbyHomeItem) : Consumer<Any> {
    override fun accept(error: Any) {
        // Any error that is not a Throwable makes this cast throw.
        Timber.e(error as Throwable)
        viewModel.showLoader = false
        viewModel.noSearchDetails = true
        viewModel.notifyPropertyChanged(BR.displaySuppressedMessage)
        viewModel.notifyPropertyChanged(BR.showLoader)
    }
}
