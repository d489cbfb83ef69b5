/*
 * RxJava mapping function that pairs the property fixed at construction with each emitted photo
 * list, so subscribers receive both values together.
 */
package app.gallery.grid

import androidx.core.util.Pair
import app.property.lookup.PropertyImageData
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Function

class PropertyPhotosMapper(private val property: Property) : Function<List<PropertyImageData>, Pair<Property, List<PropertyImageData>>> {
    override fun apply(photos: List<PropertyImageData>): Pair<Property, List<PropertyImageData>> = Pair(property, photos)

}
