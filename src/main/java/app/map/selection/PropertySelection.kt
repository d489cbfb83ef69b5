package app.map.selection

import com.veldavan.dal.network.services.propertyService.models.Property

class PropertySelection(val property: Property) : r0.k.a() {
    var visible = true
}
