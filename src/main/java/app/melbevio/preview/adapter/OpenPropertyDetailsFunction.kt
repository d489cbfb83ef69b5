/*
 * When invoked, opens the property details screen for one search result and ignores its argument.
 * It passes the detail's address id, with 0 as the third argument, to createIntent.
 */
package app.melbevio.preview.adapter

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import com.veldavan.veldavan.search.melbevioPreview.MelbevioPreviewFragment

class OpenPropertyDetailsFunction(
        private val owner: MelbevioPreviewFragment,
        private val detail: QLSpatialSearchDetail): Function1<Any, Unit> {
    override fun invoke(unit: Any) {
        val ctx = owner.context
        // A fragment with no context, for example one not attached, starts nothing.
        ctx?.let {
            owner.startActivity(
                    PropertyDetailsActivity.createIntent(ctx, detail.address.id, 0))
        }
    }
}
