package app.melbevio.preview.adapter

import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity

class OpenPropertyDetailsFunction(
        private val owner: PreviewFragmentRef,
        private val detail: QLSpatialSearchDetail): Function1<Any, Unit> {
    override fun invoke(unit: Any) {
        val ctx = owner.fragment.context
        ctx?.let {
            owner.fragment.startActivity(
                    PropertyDetailsActivity.newIntent(ctx, detail.address.id, 0))
        }
    }
}
