/*
 * Serves as a list item for a property on the map: it turns the geolocation into a coordinate,
 * tracks the selected map tab, and logs property detail analytics events through an injected
 * utility. For list diffing, items count as the same when ownerId matches and as equal in content
 * when the address id matches. Changing the tab notifies two data-binding property ids so that
 * bound views refresh.
 */
package app.property.map

import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.map.toggle.MapToggleViewModel
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.propertyService.models.Property
import androidx.databinding.BaseObservable
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject

class PropertyMapItem(val property: Property, val ownerId: Long = 1) : BaseObservable(), ListItem, KoinComponent {

    var streetViewAvailable: Boolean by LotSizeVisibleProperty(true, true, this)

    /**
     * The selected tab starts as LOT_VIEW until setState is called.
     */
    private var state = MapToggleViewModel.MapTab.LOT_VIEW

    val selectedTab: MapToggleViewModel.MapTab
        get() = state

    private val analyticsUtility: AnalyticsUtility by inject()

    override fun getKoin(): Koin = KoinContextHandler.get()

    val latLng: LatLng?
        get() {
            val geoLocation = property.geoLocation
            // A missing geolocation or a missing latitude or longitude gives null rather than a
            // partial position.
            val lat = geoLocation?.latitude?.toDouble() ?: return null
            val lng = geoLocation.longitude?.toDouble() ?: return null
            return LatLng(lat, lng)
        }

    override fun areItemsTheSame(otherItem: ListItem): Boolean {
        // Only ownerId is compared, so items left at the default ownerId of 1 all count as the
        // same item.
        return otherItem is PropertyMapItem && otherItem.ownerId == this.ownerId
    }

    override fun areContentsTheSame(otherItem: ListItem): Boolean {
        val other = otherItem as? PropertyMapItem
        return other != null && other.property.address.id == this.property.address.id
    }

    fun setState(state: MapToggleViewModel.MapTab) {
        this.state = state
        // Both ids are notified on every call, even when the tab did not change.
        notifyPropertyChanged(179)
        notifyPropertyChanged(250)
    }

    fun logDetailsEvent(event: EventName) {
        analyticsUtility.logEvent(event, EventCategory.PropertyDetails)
    }

    companion object
}
