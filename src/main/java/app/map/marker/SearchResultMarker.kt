/*
 * Map marker for one spatial search result whose visibility follows the shared visibility stream
 * while attached; the base detach ends that subscription.
 */
package app.map.marker

import android.content.Context
import io.reactivex.rxkotlin.addTo
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchResult
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import timber.log.Timber

class SearchResultMarker(
    val searchResult: QLSpatialSearchResult,
    options: MarkerOptions,
    override var tileInput: TileInput?,
    val mapPropertyVisibilityService: MapPropertyVisibilityService
) : BaseMarker(options), TileSource {

    /**
     * Built from the raw, unrounded position and the result's count string, so results at the same
     * spot with the same count share a key.
     */
    override val key: String
        get() = "${SearchResultMarker::class.java}${options.position.longitude}${options.position.latitude}${searchResult.countString()}"

    override fun loadTiles(tileInput: TileInput?) {
        this.tileInput = tileInput
    }

    override fun attach(marker: Marker, context: Context) {
        super.attach(marker, context)

        // Sets visibility on every emission, the first included.
        mapPropertyVisibilityService.visibilityObservable
                .subscribe({ show -> marker.isVisible = show }, Timber::e)
                .addTo(disposables)
    }
}
