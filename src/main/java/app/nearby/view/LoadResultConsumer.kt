/*
 * Reacts to a timed nearby-homes response. A late state only turns the loader on. An arrived
 * response either takes the first result and starts fetching its images, or marks the item empty
 * or suppressed; either way the loader is then hidden and the title and subtitle bindings refresh.
 */
package app.nearby.view

import app.wrappers.timer.TimerResponse
import app.wrappers.timer.TimerState
import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult
import com.veldavan.veldavan.BR
import io.reactivex.functions.Consumer

class LoadResultConsumer(private val viewModel: NearbyHomeItem) : Consumer<Any> {
    override fun accept(result: Any) {
        val r = result as TimerResponse<NearbyHomesResult>
        if (r.state == TimerState.LATE) {
            viewModel.showLoader = true
        } else {
            // A null response outside the late state leaves the view model untouched.
            r.response?.let { response ->
                if (response.results.isNotEmpty() && !response.suppressed) {
                    viewModel.searchDetail = response.results.firstOrNull()
                    viewModel.fetchImages()
                } else {
                    viewModel.noSearchDetails = true
                    viewModel.suppressed = response.suppressed
                    viewModel.notifyPropertyChanged(BR.noSearchDetails)
                    viewModel.notifyPropertyChanged(BR.displaySuppressedMessage)
                }
                viewModel.showLoader = false
                viewModel.notifyPropertyChanged(BR.showLoader)
                viewModel.notifyPropertyChanged(BR.title)
                viewModel.notifyPropertyChanged(BR.subtitle)
            }
        }
    }
}
