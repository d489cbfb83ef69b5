/*
 * Pairs a property with a map toggle view model, holding both as read-only fields.
 */
package app.map.entry

import app.map.toggle.MapToggleViewModel
import com.veldavan.dal.network.services.propertyService.models.Property

class PropertyMapEntry(
    val property: Property,
    val mapToggleViewModel: MapToggleViewModel
)
