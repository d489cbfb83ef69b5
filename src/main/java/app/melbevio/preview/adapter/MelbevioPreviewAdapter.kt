/*
 * Supplies RecyclerView rows for whichever building is currently presented. It reads the building
 * from getCurrentItem on every call, so the row count and content follow the latest view state.
 * The kind of PreviewSource picks both the row layout and the holder class, and each bound row
 * gets its presenter from getPresenter.
 */
package app.melbevio.preview.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.R
import search.boundary.inflate

internal class MelbevioPreviewAdapter constructor(private val getCurrentItem: () -> MelbevioPreviewViewState,
                                                   private val getPresenter: (QLSpatialSearchDetail) -> PropertyDetailsPresenter)
    : RecyclerView.Adapter<MelbeVioViewHolder>() {

    /**
     * With no presented building, the list has zero rows.
     */
    override fun getItemCount() = getCurrentItem().presentedBuilding?.properties?.size ?: 0

    override fun onBindViewHolder(holder: MelbeVioViewHolder, position: Int) {
        val building = getCurrentItem().presentedBuilding ?: return
        // Positions index sortedProperties, so rows appear in list-price order, while the count
        // comes from the unsorted list of the same size.
        val property = building.sortedProperties[position]
        holder.bind(getPresenter(property))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MelbeVioViewHolder {
        // viewType is ignored because every row uses the building's layout. Creating a holder with
        // no building throws.
        val building = getCurrentItem().presentedBuilding ?: throw Throwable("no building to present")
        val view = when (building) {
            is PreviewSource.PreviewById -> parent.inflate(R.layout.row_melbevio_property_preview)
            is PreviewSource.PreviewByCoordinate -> parent.inflate(R.layout.row_abstract_melbevio_property_preview)
        }
        return when (building) {
            is PreviewSource.PreviewById -> UnitViewHolder(view)
            is PreviewSource.PreviewByCoordinate -> AbstractPropertyViewHolder(view)
        }
    }
}
