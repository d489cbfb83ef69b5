/*
 * Turns a loaded Property into image data via the view model's map image service, using its
 * address, best photos and any allowed MLS attribution logo.
 */
package app.nearby.view

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Function

class PropertyImagesMapper(private val viewModel: NearbyHomeItem) : Function<Any, Any> {
    override fun apply(result: Any): Any {
        val property = result as Property
        return viewModel.mapImageService.getPropertyImages(property.address, property.mls?.regulations?.attributionLogoUrlIfAllowed, property.bestPhotos)
    }
}
