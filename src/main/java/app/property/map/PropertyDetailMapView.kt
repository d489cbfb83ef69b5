/*
 * Compact property map card that puts a GoogleMap and a street view panorama under a three-tab bar
 * (Lot, Map View, Street View). Binding a PropertyMapItem redraws the parcel overlay and marker
 * and points the panorama at the property. The map arrives asynchronously in onMapReady, which
 * draws the markers and then selects the Lot tab, while the panorama is only created when the
 * Street View tab is first chosen. Taps on the card, map, polygon, marker or panorama open the
 * full-screen street view activity and log an expand event keyed by the current tab.
 */
package app.property.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.adapter.ViewBinder
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.databinding2.PropertyMapBinding
import app.listing.details.PropertyDetailsFormatter
import app.map.MapMarkerFactory
import app.map.toggle.MapToggleViewModel.MapTab
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.data.geojson.GeoJsonLayer
import com.google.maps.android.ui.IconGenerator
import com.veldavan.dal.network.services.propertyService.enums.PropertyType
import com.veldavan.veldavan.R
import com.veldavan.veldavan.streetView.MapStreetViewActivity
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.emptyParametersHolder
import timber.log.Timber

class PropertyDetailMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder<PropertyMapItem>, OnMapReadyCallback, OnStreetViewPanoramaReadyCallback, KoinComponent {
    private val binding: PropertyMapBinding

    /**
     * Null until the first bind; most handlers silently do nothing while it is null.
     */
    var viewModel: PropertyMapItem? = null

    /**
     * Resolved from Koin on first use, with no qualifier and no scope.
     */
    private val analyticsUtility: AnalyticsUtility by lazy(AnalyticsLazyProvider(this, "", null, ::emptyParametersHolder))


    /**
     * Null until onMapReady, which sets it before drawing markers or selecting a tab.
     */
    internal var googleMap: GoogleMap? = null

    /**
     * Tab order matters: index 0 is Lot, the tab that both bind and onMapReady select.
     */
    private val tabs = TabSelectorModel.create(listOf(
            TabViewModel("Lot", LotTabAction(this)),
            TabViewModel("Map View") {
                viewModel?.setState(MapTab.MAP_VIEW)
                // normal map type
                googleMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
                // Recenters on the property at DEFAULT_ZOOM, replacing the Lot tab's parcel
                // framing.
                viewModel?.latLng?.let { googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it, DEFAULT_ZOOM)) }
                binding.map.visibility = View.VISIBLE
                binding.streetViewPanorama.visibility = View.INVISIBLE

                viewModel?.logDetailsEvent(EventName.ClickPropDetailsMapView)
            },
            TabViewModel("Street View") {
                viewModel?.setState(MapTab.STREET_VIEW)
                // Only the first Street View selection creates the panorama; later selections just
                // swap visibility.
                setupStreetViewView()
                binding.streetViewPanorama.visibility = View.VISIBLE
                binding.map.visibility = View.INVISIBLE

                viewModel?.logDetailsEvent(EventName.ClickPropDetailsGoogleStreetView)
            }
    ))

    private var streetViewPanorama: StreetViewPanorama? = null
    private var marker: Marker? = null
    private var lotSizePolygon: GeoJsonLayer? = null
    /**
     * True until the panorama has been requested; it gates both setupStreetViewView and
     * moveCameraToProperty.
     */
    private var streetViewSetupPending: Boolean = true

    init {
        binding = PropertyMapBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setOnClickListener {
            contentViewWasClicked()
        }

        binding.imageView.setOnClickListener(DrivingDirectionsClickListener(this))

        binding.tabBar.bind(tabs)

        with(binding.map) {
            // MapView needs onCreate forwarded before use, and null means no saved state is
            // restored; the map itself is delivered later to onMapReady.
            onCreate(null)
            getMapAsync(this@PropertyDetailMapView)
        }
    }

    /**
     * Opens MapStreetViewActivity with the address id and the current tab, then logs an expand
     * event for that tab. A missing activity is only logged, and the analytics event is still
     * sent.
     */
    private fun contentViewWasClicked() {
        try {
            viewModel?.let {
                context.startActivity(Intent(context, MapStreetViewActivity::class.java)
                        .putExtra("addressId", it.property.address.id)
                        .putExtra("initialState", it.selectedTab))
            }
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }

        viewModel?.selectedTab?.let {
            val eventName = when(it) {
                MapTab.LOT_VIEW -> EventName.ClickPropDetailsExpandSatellite
                MapTab.MAP_VIEW -> EventName.ClickPropDetailsExpandMap
                MapTab.STREET_VIEW -> EventName.ClickPropDetailsExpandStreetView
            }
            analyticsUtility.logEvent(eventName, EventCategory.PropertyDetails)
        }
    }

    /**
     * Expands the bounds by the given padding in degrees on every side.
     */
    internal fun latLngBoundsWithPadding(bounds: LatLngBounds, paddingInDegrees: Float): LatLngBounds {
        // Example: southwest (10.0, 20.0) with padding 0.0002 becomes (9.9998, 19.9998), and
        // northeast moves outward by the same amount.
        val padding = paddingInDegrees.toDouble()
        val southWest = LatLng(bounds.southwest.latitude - padding, bounds.southwest.longitude - padding)
        val northEast = LatLng(bounds.northeast.latitude + padding, bounds.northeast.longitude + padding)
        return LatLngBounds(southWest, northEast)
    }

    /**
     * Lot tab handler. It switches to satellite imagery and frames the parcel when one is drawn;
     * LotBoundsRunnable reaches the view through owner.
     */
    internal class LotTabAction(val owner: PropertyDetailMapView) : () -> Unit {
        override fun invoke() {
            owner.viewModel?.setState(MapTab.LOT_VIEW)

            // satellite map type
            owner.googleMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE

            val layer = owner.lotSizePolygon
            // Without a parcel overlay the camera stays where it is.
            layer?.boundingBox?.let { bounds ->
                owner.post(LotBoundsRunnable(bounds, this))
            }

            owner.binding.map.visibility = View.VISIBLE
            owner.binding.streetViewPanorama.visibility = View.INVISIBLE
            owner.viewModel?.logDetailsEvent(EventName.ClickPropDetailsLotView)
        }
    }

    private fun setupStreetViewView() {
        // Makes repeated Street View selections a no-op after the first.
        if (!streetViewSetupPending) return

        with (binding.streetViewPanorama) {
            onCreate(null)
            getStreetViewPanoramaAsync(this@PropertyDetailMapView)
        }

        // Cleared right after the async request, so the panorama may still be null until
        // onStreetViewPanoramaReady.
        streetViewSetupPending = false
    }

    /**
     * Top-center of the parcel's bounding box, taking the northeast latitude and the center
     * longitude. For example, bounds (10.0, 20.0) to (10.002, 20.004) give (10.002, 20.002);
     * without an overlay the result is null.
     */
    private val lotSizeMarkerPosition: LatLng?
        get() {
            lotSizePolygon?.boundingBox?.let { bounds ->
                val markerLat = bounds.northeast?.latitude ?: return@let
                val markerLng = bounds.center.longitude

                return LatLng(
                    markerLat,
                    markerLng
                )
            }
            return null
        }

    override fun onStreetViewPanoramaReady(panorama: StreetViewPanorama?) {
        streetViewPanorama = panorama
        // Any click on the panorama opens the full-screen street view.
        panorama!!.setOnStreetViewPanoramaClickListener {
            contentViewWasClicked()
        }

        // Tell the view model whether a panorama is available at this location.
        streetViewPanorama?.setOnStreetViewPanoramaChangeListener {
            // A null panoId means no panorama exists at the current position.
            viewModel?.streetViewAvailable = it?.panoId != null
        }

        // Applies the property position now that the panorama exists, since earlier calls found it
        // null.
        moveCameraToProperty()
    }

    fun moveCameraToProperty() {
        viewModel?.let {
            // Nothing to position before the panorama has been requested.
            if (streetViewSetupPending) return
            it.latLng?.let { location ->
                streetViewPanorama?.let { panorama ->
                    panorama.setPosition(location)
                }
            }
        }
    }

    override fun bind(`obj`: PropertyMapItem) {
        val viewModel = `obj`
        // Rebinding an equal model is a no-op, so markers are not redrawn and the current tab is
        // kept.
        if (viewModel == this.viewModel) return

        this.viewModel = viewModel
        // Applies the data binding immediately rather than on the next frame.
        binding.setMapModel(viewModel)
        binding.executePendingBindings()

        refreshMapMarkers()
        moveCameraToProperty()

        // Before the map is ready, onMapReady makes this selection instead.
        if (googleMap != null) {
            tabs.selection.selectAt(0)
        }
    }

    /**
     * Clears the old overlay and marker, draws the parcel overlay if the map is ready, then places
     * one marker and moves the camera to it.
     */
    fun refreshMapMarkers() {
        lotSizePolygon?.removeLayerFromMap()
        marker?.remove()

        viewModel?.let { viewModel ->
            googleMap?.let { googleMap ->
                lotSizePolygon = PropertyDetailsFormatter.createParcelOverlay(viewModel.property, googleMap)?.also { polygon ->
                    polygon.addLayerToMap()
                }
            }

            // Prefers the top of the parcel and falls back to the property's location; with
            // neither, no marker is drawn.
            val markerPosition = lotSizeMarkerPosition ?: viewModel.latLng
            markerPosition?.let { markerPosition ->
                googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, DEFAULT_ZOOM))

                val property = viewModel.property
                // Non-condo properties with an area description show that text as the marker, and
                // all others get the standard property pin reflecting on-market status.
                val iconBitmap =
                        if (property.propertyType !== PropertyType.CONDO && property.site?.areaDescription != null) {
                            // Render the lot size label into a marker icon.
                            val iconGenerator = IconGenerator(context)
                            val contentView = LayoutInflater.from(context).inflate(R.layout.view_lot_size_label, null, false)
                            contentView.findViewById<TextView>(R.id.text).text = property.site?.areaDescription
                            iconGenerator.setContentView(contentView)
                            // With no background, only the label layout is drawn.
                            iconGenerator.setBackground(null)
                            iconGenerator.makeIcon()
                        } else
                            MapMarkerFactory.createBitmapForProperty(
                                context,
                                property.isOnMarket,
                                ""
                            )

                val icon = BitmapDescriptorFactory.fromBitmap(iconBitmap)
                MarkerOptions().apply {
                    position(markerPosition)
                    // Anchor values are fractions of the icon's width and height: centered
                    // horizontally and 70% of the way down.
                    anchor(0.5f, 0.7f)
                    icon(icon)
                }.let {
                    // Stays null when the map is not ready yet.
                    marker = googleMap?.addMarker(it)
                }
            }
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        // Initializes the Maps SDK before markers, and so BitmapDescriptorFactory, are used below.
        MapsInitializer.initialize(context)
        this.googleMap = googleMap
        googleMap!!.setOnMapClickListener {
            contentViewWasClicked()
        }
        this.googleMap?.let { map ->
            // the lot polygon takes its own clicks
            map.setOnPolygonClickListener {
                contentViewWasClicked()
            }
        }
        this.googleMap?.setOnMarkerClickListener {
            contentViewWasClicked()
            // Returning true consumes the tap, so the map skips its default marker handling.
            true
        }

        // Must run before the Lot tab is selected, because that tab frames lotSizePolygon.
        refreshMapMarkers()

        tabs.selection.selectAt(0)
    }

    companion object {
        /**
         * Zoom level used whenever the camera centers on a single point.
         */
        const val DEFAULT_ZOOM = 17f
    }
}
