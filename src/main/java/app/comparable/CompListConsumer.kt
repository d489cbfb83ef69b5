/*
 * Turns each emitted comp list into property detail view models sorted by score. It routes their
 * merged selection streams to click logging and then hands the list to the fragment's adapter.
 */
package app.comparable

import app.propertydetails.PropertyDetailViewModel
import app.rx.disposedBy
import com.veldavan.dal.network.services.propertyService.models.Comp
import io.reactivex.Observable
import io.reactivex.functions.Consumer

internal class CompListConsumer(
        val fragment: CompsFragment,
        val viewModel: ComparablePropertiesViewModel
) : Consumer<List<Comp>> {

    override fun accept(comps: List<Comp>) {
        // Sorts ascending by score level; comps without a level come first.
        val viewModels = comps
                .sortedWith(CompScoreComparator())
                .map { PropertyDetailViewModel(it.address.id) }

        Observable.merge(viewModels.map(PropertyDetailViewModel::selectedObservable))
                .subscribe(ClickLogConsumer(this))
                .disposedBy(fragment.disposables)

        fragment.adapter.updateItems(viewModels)
    }
}
