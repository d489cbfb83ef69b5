package app.map.selection

import androidx.databinding.BaseObservable
import com.veldavan.dal.network.services.propertyService.models.Property

class PropertySelection(val property: Property) : BaseObservable() {
    var visible = true
}
