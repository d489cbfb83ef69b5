package app.property.map

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.analytics.EventName
import app.analytics.events.ScreenName
import app.map.toggle.MapToggleViewModel
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.BR
import kotlin.properties.Delegates
import v.a.a.Koin
import v.a.f.KoinComponent
import v.a.f.inject

class MarkerItem(val property: Property, val ownerId: Long = 1) : r0.k.a(), ListItem, KoinComponent {

    var streetViewAvailable: Boolean by Delegates.observable(true) { _, _, _ -> p(BR.lotSizeVisible) }

    private var state = MapToggleViewModel.MapTab.LOT_VIEW

    private val analyticsUtility: AnalyticsUtility by inject()

    override fun getKoin(): Koin = s0.a.i0.a.g()

    val latLng: LatLng?
        get() {
            val geoLocation = property.geoLocation
            val lat = geoLocation?.latitude?.toDouble() ?: return null
            val lng = geoLocation.longitude?.toDouble() ?: return null
            return LatLng(lat, lng)
        }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        return otherItem is MarkerItem && otherItem.ownerId == this.ownerId
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        val other = otherItem as? MarkerItem
        return other != null && other.property.address.id == this.property.address.id
    }

    fun setState(state: MapToggleViewModel.MapTab) {
        this.state = state
        p(179)
        p(250)
    }

    fun logDetailsEvent(event: EventName) {
        analyticsUtility.logEvent(event, ScreenName.PropertyDetails)
    }

    companion object
}
