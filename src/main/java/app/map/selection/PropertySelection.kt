package app.map.selection

import androidx.databinding.BaseObservable
import com.veldavan.veldavan.BR
import com.veldavan.dal.network.services.propertyService.models.Property

class PropertySelection(val property: Property) : BaseObservable() {
    var visible = true

    // street view reports whether the property has a panorama
    fun updateVisibility(visible: Boolean) {
        this.visible = visible
        // Bound views refresh only through this notify; assigning visible directly leaves them
        // stale.
        notifyPropertyChanged(BR.visible)
    }
}
