/*
 * For one map update, builds one search request per tile covering the requested zoom and bounds.
 * It passes that request list to the view model to classify what is on screen, then zips the
 * requests into a single list of hits. Each request also gets the view model's filters, its
 * current region place id and the map carried by the incoming Optional.
 */
package app.propertylist

import app.map.TileInputFactory
import app.map2.MapUpdateModel
import app.ui.text.Optional
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import io.reactivex.Single
import io.reactivex.functions.Function

class TileFetchMapper(
    private val viewModel: MapPropertiesViewModel,
    private val request: MapUpdateModel
) :
    Function<Optional<*>, Single<List<QLSpatialSearchDetail>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(optional: Optional<*>): Single<List<QLSpatialSearchDetail>> {
        return TileInputFactory.createTileInputs(request.zoom, request.bounds)
            .map {
                viewModel.mapDataRepository.get(
                    it,
                    viewModel.filters,
                    optional.value as HashMap<String, Any>?,
                    viewModel.currentRegion?.placeId
                )
            }.also { list ->
                viewModel.updatePropertiesOnScreenTypeState(list, request.zoom)
            }.let {
                // Zip emits only after every tile request succeeds; one failing request fails the
                // whole Single.
                Single.zip(
                    it,
                    ResultsFlattener
                )
            }
    }
}
