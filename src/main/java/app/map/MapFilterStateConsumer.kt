/*
 * Copies each emitted search boundary, null included, into the map filters view model's current
 * search boundary.
 */
package app.map

import search.boundary.SearchBoundaryItem
import app.ui.text.Optional
import io.reactivex.functions.Consumer

class MapFilterStateConsumer(private val viewModel: MapViewModel) : Consumer<Optional<SearchBoundaryItem?>> {
    override fun accept(t: Optional<SearchBoundaryItem?>) {
        viewModel.mapFiltersViewModel.currentSearchBoundary = t.value
    }
}
