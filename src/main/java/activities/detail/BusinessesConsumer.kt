/*
 * Applies a finished business search to the view model. It stores the result, notifies the
 * bindings, selects the first available tab and raises no-data when the result is empty.
 */
package activities.detail

import com.veldavan.dal.network.services.business.Businesses
import io.reactivex.functions.Consumer

class BusinessesConsumer(private val viewModel: BusinessesViewModel) : Consumer<Businesses> {
    override fun accept(businesses: Businesses) {
        viewModel.businesses = businesses
        // data binding property ids
        viewModel.notifyPropertyChanged(255)
        viewModel.notifyPropertyChanged(179)
        // select the first tab that can be selected
        val selectionManager = viewModel.getFilters().selection
        // If the tabs are [unavailable, available], index 1 is selected. If none is available,
        // nothing is selected.
        for (i in 0 until viewModel.getFilters().tabs.size) {
            if (viewModel.getFilters().tabs[i].isAvailable()) {
                selectionManager.selectAt(i)
                break
            }
        }
        // Only sets true. False is set in onCreate.
        if (businesses.empty) {
            viewModel.noDataSubject.onNext(true)
        }
    }
}
