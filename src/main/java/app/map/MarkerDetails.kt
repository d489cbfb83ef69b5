/*
 * Pairs the item behind a map marker with the TileInput it came from. The sealed MarkerDetailItem
 * lets code branch exhaustively over a cluster of search results, a single spatial search detail
 * or a building preview source.
 */
package app.map

import app.melbevio.preview.adapter.PreviewSource
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput

data class MarkerDetails(val detailItem: MarkerDetailItem,
                         val tileInput: TileInput) {

    sealed class MarkerDetailItem {
        class ClusterDetail(val cluster: QLSpatialSearchResult) : MarkerDetailItem()

        class SpatialSearchDetail(val spatialSearchDetails: QLSpatialSearchDetail) : MarkerDetailItem()

        class BuildingDetail(val building: PreviewSource) : MarkerDetailItem()
    }
}
