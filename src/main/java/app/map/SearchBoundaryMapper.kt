package app.map

import io.reactivex.functions.Function

/**
 * Pairs "the viewport has left the search boundary" with the name of the place searched, for the
 * prompt that offers to search the new area instead.
 */
class SearchBoundaryMapper(private val viewModel: MapViewModel) : Function<Boolean, Pair<Boolean, String?>> {
    override fun apply(viewportDoesNotIntersect: Boolean): Pair<Boolean, String?> =
        viewportDoesNotIntersect to viewModel.searchStateHolder.searchRegion?.placeString
}
