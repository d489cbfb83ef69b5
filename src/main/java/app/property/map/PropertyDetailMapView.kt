package app.property.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.RemoteException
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
import app.databinding.ViewPropertyDetailMapBinding
import app.listing.details.PropertyDetailsFormatter
import app.map.MapMarkerFactory
import app.map.toggle.MapTab
import c.e.a.a.d.o.s
import c.e.a.a.i.o
import c.e.a.a.i.t
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.veldavan.dal.network.services.propertyService.enums.PropertyType
import com.veldavan.veldavan.R
import com.veldavan.veldavan.streetView.MapStreetViewActivity
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel

class PropertyDetailMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBinder, c.e.a.a.i.d, c.e.a.a.i.e, v.a.f.a {
    private val binding: ViewPropertyDetailMapBinding

    var viewModel: PropertyDetailViewModel? = null

    private val analyticsUtility: AnalyticsUtility by lazy(AnalyticsLazyProvider(this, "", null, v.a.a.e.b.c))


    internal var googleMap: c.e.a.a.i.b? = null

    private val tabs = TabSelectorModel.FACTORY.create(listOf(
            TabViewModel("Lot", LotTabAction(this)),
            TabViewModel("Map View") {
                viewModel?.setState(MapTab.MAP_VIEW)
                // normal map type
                googleMap?.i(1)
                viewModel?.latLng?.let { googleMap?.g(s.z0(it, DEFAULT_ZOOM)) }
                binding.map.visibility = View.VISIBLE
                binding.streetViewPanorama.visibility = View.INVISIBLE

                viewModel?.logDetailsEvent(EventName.ClickPropDetailsMapView)
            },
            TabViewModel("Street View") {
                viewModel?.setState(MapTab.STREET_VIEW)
                setupStreetViewView()
                binding.streetViewPanorama.visibility = View.VISIBLE
                binding.map.visibility = View.INVISIBLE

                viewModel?.logDetailsEvent(EventName.ClickPropDetailsGoogleStreetView)
            }
    ))

    private var streetViewPanorama: c.e.a.a.i.h? = null
    private var marker: c.e.a.a.i.k.h? = null
    private var lotSizePolygon: c.e.d.a.e.j.d? = null
    private var streetViewSetupPending: Boolean = true

    init {
        binding = ViewPropertyDetailMapBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        setOnClickListener {
            contentViewWasClicked()
        }

        binding.imageView.setOnClickListener(DrivingDirectionsClickListener(this))

        binding.tabBar.bind(tabs)

        with(binding.map) {
            b(null)
            a(this@PropertyDetailMapView)
        }
    }

    private fun contentViewWasClicked() {
        try {
            viewModel?.let {
                context.startActivity(Intent(context, MapStreetViewActivity::class.java)
                        .putExtra("addressId", it.property.address.id)
                        .putExtra("initialState", it.state))
            }
        } catch (e: ActivityNotFoundException) {
            v0.a.a.d.d(e)
        }

        viewModel?.state?.let {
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
        val padding = paddingInDegrees.toDouble()
        val southWest = LatLng(bounds.southwest.latitude - padding, bounds.southwest.longitude - padding)
        val northEast = LatLng(bounds.northeast.latitude + padding, bounds.northeast.longitude + padding)
        return LatLngBounds(southWest, northEast)
    }

    internal class LotTabAction(val owner: PropertyDetailMapView) : () -> Unit {
        override fun invoke() {
            owner.viewModel?.setState(MapTab.LOT_VIEW)

            // satellite map type
            owner.googleMap?.i(2)

            val layer = owner.lotSizePolygon
            layer?.b?.let { bounds ->
                owner.post(LotBoundsRunnable(bounds, this))
            }

            owner.binding.map.visibility = View.VISIBLE
            owner.binding.streetViewPanorama.visibility = View.INVISIBLE
            owner.viewModel?.logDetailsEvent(EventName.ClickPropDetailsLotView)
        }
    }

    private fun setupStreetViewView() {
        if (!streetViewSetupPending) return

        with (binding.streetViewPanorama) {
            b(null)
            a(this@PropertyDetailMapView)
        }

        streetViewSetupPending = false
    }

    private val lotSizeMarkerPosition: LatLng?
        get() {
            lotSizePolygon?.b?.let { bounds ->
                val markerLat = bounds.northeast?.latitude ?: return@let
                val markerLng = bounds.j().longitude

                return LatLng(
                    markerLat,
                    markerLng
                )
            }
            return null
        }

    override fun a(panorama: c.e.a.a.i.h?) {
        streetViewPanorama = panorama
        // Any click on the panorama opens the full-screen street view.
        try {
            panorama!!.a.N(o(c.e.a.a.i.h.b {
                contentViewWasClicked()
            }))
        } catch (e: RemoteException) {
            throw c.e.a.a.i.k.o(e)
        }

        // Tell the view model whether a panorama is available at this location.
        streetViewPanorama?.a(c.e.a.a.i.h.a {
            viewModel?.isStreetViewPanorama = it?.c_4 != null
        })

        moveCameraToProperty()
    }

    fun moveCameraToProperty() {
        viewModel?.let {
            if (streetViewSetupPending) return
            it.latLng?.let { location ->
                streetViewPanorama?.let { panorama ->
                    try {
                        panorama.a.v(location)
                    } catch (e: RemoteException) {
                        throw c.e.a.a.i.k.o(e)
                    }
                }
            }
        }
    }

    override fun bind(`obj`: Any?) {
        val viewModel = `obj` as PropertyDetailViewModel
        if (viewModel == this.viewModel) return

        this.viewModel = viewModel
        binding.setMapModel(viewModel)
        binding.v()

        refreshMapMarkers()
        moveCameraToProperty()

        if (googleMap != null) {
            tabs.selection.b(0)
        }
    }

    fun refreshMapMarkers() {
        lotSizePolygon?.a()
        marker?.c()

        viewModel?.let { viewModel ->
            googleMap?.let { googleMap ->
                lotSizePolygon = PropertyDetailsFormatter.createParcelOverlay(viewModel.property, googleMap)?.also { polygon ->
                    polygon.b()
                }
            }

            val markerPosition = lotSizeMarkerPosition ?: viewModel.latLng
            markerPosition?.let { markerPosition ->
                googleMap?.g(s.z0(markerPosition, DEFAULT_ZOOM))

                val property = viewModel.property
                val iconBitmap =
                        if (property.propertyType !== PropertyType.CONDO && property.site?.areaDescription != null) {
                            // Render the lot size label into a marker icon.
                            val iconGenerator = c.e.d.a.f.b(context)
                            val contentView = LayoutInflater.from(context).inflate(R.layout.view_lot_size_label, null, false)
                            contentView.findViewById<TextView>(R.id.text).text = property.site?.areaDescription
                            iconGenerator.c_4.removeAllViews()
                            iconGenerator.c_4.addView(contentView)
                            iconGenerator.d_3 = iconGenerator.c_4.findViewById<View>(c.e.d.a.b.amu_text) as? TextView
                            iconGenerator.a(null)
                            val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                            iconGenerator.b_3.measure(measureSpec, measureSpec)
                            val iconWidth = iconGenerator.b_3.measuredWidth
                            val iconHeight = iconGenerator.b_3.measuredHeight
                            iconGenerator.b_3.layout(0, 0, iconWidth, iconHeight)
                            val bitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(0)
                            iconGenerator.b_3.draw(Canvas(bitmap))
                            bitmap
                        } else
                            MapMarkerFactory.createBitmapForProperty(
                                context,
                                property.isOnMarket,
                                ""
                            )

                val icon = c.e.a.a.i.k.b.a(iconBitmap)
                c.e.a.a.i.k.i().apply {
                    h(markerPosition)
                    h = 0.5f
                    i = 0.7f
                    g = icon
                }.let {
                    marker = googleMap?.a(it)
                }
            }
        }
    }

    override fun u(googleMap: c.e.a.a.i.b?) {
        c.e.a.a.i.c_2.a(context)
        this.googleMap = googleMap
        googleMap!!.j {
            contentViewWasClicked()
        }
        this.googleMap?.let { map ->
            try {
                map.a.u1(t(
                        c.e.a.a.i.b.g {
                            contentViewWasClicked()
                        }
                ))
            } catch (e: RemoteException) {
                throw c.e.a.a.i.k.o(e)
            }
        }
        this.googleMap?.k {
            contentViewWasClicked()
            true
        }

        refreshMapMarkers()

        tabs.selection.b(0)
    }

    companion object {
        const val DEFAULT_ZOOM = 17f
    }
}
