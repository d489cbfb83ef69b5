/*
 * Forwards each emitted item to the preview fragment as the selected property. Items must be
 * QLSpatialSearchDetail instances, because the cast fails otherwise.
 */
package app.map

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.search.PropertyPreviewFragment
import io.reactivex.functions.Consumer

class PropertyPreviewConsumer(private val previewFragment: PropertyPreviewFragment) : Consumer<Any> {
	override fun accept(detail: Any?) {
		previewFragment.handleSelectedProperty(detail as QLSpatialSearchDetail)
	}
}
