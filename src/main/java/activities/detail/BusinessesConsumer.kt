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
        val selectionManager = viewModel.filters.selectionManager
        for (i in 0 until selectionManager.items.size) {
            if (selectionManager.items[i].isAvailable()) {
                selectionManager.select(i)
                break
            }
        }
        if (businesses.empty) {
            viewModel.noDataSubject.onNext(true)
        }
    }
}
