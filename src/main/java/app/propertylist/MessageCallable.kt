package app.propertylist

import app.ui.text.Optional
import java.util.concurrent.Callable

class MessageCallable(private val viewModel: MapPropertiesViewModel) : Callable<Optional<HashMap<String, Any?>?>> {
    override fun call(): Optional<HashMap<String, Any?>?> {
        // A missing region also takes this branch; it yields Optional(null), the same as a region
        // that has a place id.
        return if (viewModel.currentRegion?.placeId == null) {
            // Without a place id the region's own text is used as the message
            Optional(viewModel.currentRegion?.simplifiedGeoJson)
        } else {
            Optional(null)
        }
    }
}
