package app.map.marker

import android.content.Context
import app.map.MapMarkerFactory
import app.melbevio.preview.adapter.PreviewSource
import app.property.viewed.ViewedPropertyRepository
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoSingle
import app.watchlist.WatchlistManager
import c.e.a.a.d.o.Y
import c.e.a.a.i.b
import c.e.a.a.i.k.h
import c.e.a.a.i.k.i
import com.google.android.gms.maps.MapView
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.dal.network.services.spatialSearchService.models.TileInput
import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import s0.a.c0.c
import s0.a.w

class PropertyMarker(private val building: PreviewSource,
                     options: i,
                     override var tileInput: TileInput?,
                     private val viewedPropertyService: ViewedPropertyRepository,
                     private val watchlistService: WatchlistManager,
                     private val mapPropertyVisibilityService: MapPropertyVisibilityService) : BaseMarker(options), TileSource {

    private val markerOverlay: WaveAnimator = WaveAnimator()

    private var iconDisposable: c? = null

    override fun loadTiles(tileInput: TileInput?) {
        this.tileInput = tileInput
    }

    override val key: String
        get() = PropertyMarker::class.java.toString() + options.c.e + options.c.c + building.properties.size

    // Markers match when their lowest address ids are equal
    override fun isSameMarker(holder: BaseMarker): Boolean {
        if (this === holder) return true
        if (holder is PropertyMarker) {
            val thisProperty = building.properties.sortedWith(AddressIdComparator(0)).firstOrNull()
            val holderProperty = holder.building.properties.sortedWith(AddressIdComparator(1)).firstOrNull()

            if (thisProperty != null && holderProperty != null) {
                return thisProperty.address.id == holderProperty.address.id
            }

            return holder == this
        } else {
            return false
        }
    }

    private fun updateIcon(context: Context) {
        iconDisposable?.dispose()
        iconDisposable = w.m(MapMarkerFactory.instance.createGroupBitmap(building.properties, context))
                .subscribeOnIoSingle()
                .observeOnMainSingle()
                .n(BitmapDescriptorReference::getIcon)
                .t({ icon -> marker?.n(icon) }, ErrorHandlerReference::e)
    }

    override fun attach(marker: h, context: Context) {
        this.marker = marker

        viewedPropertyService.observeAnyViewed(building.properties.map { it.address.id })
                .skip(1)
                .subscribe({ updateIcon(context) }, v0.a.a::e)
                .Y(disposables)

        watchlistService.observeAnyWatched(building.properties.map { it.address.id })
                .skip(1)
                .subscribe({ updateIcon(context) }, v0.a.a::e)
                .Y(disposables)

        mapPropertyVisibilityService.visibilityObservable.subscribe({ show: Boolean ->
            marker.g(show)
        }, v0.a.a::e).Y(disposables)

    }

    override fun onCreate(map: b, mapView: MapView, context: Context) = markerOverlay.hideWaveAnimation(mapView)

    override fun detach() {
        super.detach()
        iconDisposable?.dispose()
    }

    override fun onMapVisible(map: b, mapView: MapView, context: Context) {
        building.properties.firstOrNull()?.run { viewedPropertyService.addViewedProperty(address.id) }
        marker?.run { markerOverlay.showWaveAnimation(a(), map, mapView, context) }
    }

    override fun onZoomChanged(oldZoom: Int, newZoom: Int, map: b) {
        markerOverlay.animation?.amount = markerOverlay.calculateDistance(map)
    }

    private class AddressIdComparator(private val index: Int) : Comparator<QLSpatialSearchDetail> {
        override fun compare(o1: QLSpatialSearchDetail, o2: QLSpatialSearchDetail): Int {
            return when (index) {
                0 -> compareValues(o1.address.id, o2.address.id)
                1 -> compareValues(o1.address.id, o2.address.id)
                else -> throw NullPointerException()
            }
        }
    }


}
