/*
 * Applies a chosen filter set through the fragment's view model. A saved search with geometry goes
 * to the coordinator service, and otherwise a bounding box goes to the boundary listener. The set
 * is then stored, the state moves to current filters, and the fragment applies them.
 */
package app.filter.ui

import com.veldavan.dal.common.BoundingBox
import com.veldavan.dal.network.services.savedSearch.SavedSearch
import app.filter.selection.FilterSelectionSet
import app.filter.ui2.SearchFilterViewModel

class FilterSetApplier(val fragment: FiltersFragment) : ((FilterSelectionSet, BoundingBox?, SavedSearch?) -> Unit) {

    override fun invoke(set: FilterSelectionSet, boundaryCoordinates: BoundingBox?, savedSearch: SavedSearch?) {
        with(fragment.viewModel) {
            when {
                // A saved search without geometry falls through to the bounding box case, and when
                // neither case matches no area is applied.
                savedSearch != null && savedSearch.geometry != null -> {
                    coordinatorService.applySavedSearch(savedSearch)
                }
                boundaryCoordinates != null -> {
                    boundaryListener.invoke(boundaryCoordinates)
                }
            }
            updateFilterSet(set)
            viewStateSubject.onNext(SearchFilterViewModel.FilterViewState.CurrentFilters())
            fragment.applyCurrentFilters(false)
        }
    }
}
