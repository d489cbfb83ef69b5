package app.propertylist

import app.map.TileInputFactory
import app.map2.MapUpdateModel
import app.ui.text.Optional
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import s0.a.w

class TileFetchMapper(
    private val viewModel: MapPropertiesViewModel,
    private val request: MapUpdateModel
) :
    s0.a.e0.n<Optional<*>, w<List<QLSpatialSearchDetail>>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(optional: Optional<*>): w<List<QLSpatialSearchDetail>> {
        return TileInputFactory.createTileInputs(request.zoom, request.bounds)
            .map {
                viewModel.mapDataRepository.get(
                    it,
                    viewModel.filters,
                    optional.value as HashMap<String, String>,
                    viewModel.currentRegion?.placeId
                )
            }.also { list ->
                viewModel.updatePropertiesOnScreenTypeState(list, request.zoom)
            }.let {
                w.y(
                    it,
                    ResultsFlattener
                )
            }
    }
}
