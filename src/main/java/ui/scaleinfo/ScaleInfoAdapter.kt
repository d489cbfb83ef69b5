/*
 * Shows a list of color-and-text scale entries. It inflates row_scale_info for each row and hands
 * it to ScaleInfoViewHolder, which binds one ScaleInfo.
 */
package ui.scaleinfo

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veldavan.veldavan.R
import app.list.BaseRecyclerAdapter

/**
 * Simple adapter that displays a list of scale info
 */
class ScaleInfoAdapter(
    itemsToAdd: List<ScaleInfo>
) : BaseRecyclerAdapter<ScaleInfoAdapter.ScaleInfo>(itemsToAdd) {

    /**
     * One row: the color drawn as the rounded icon and its label.
     */
    data class ScaleInfo(
        val iconColor: Int,
        val text: String
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = createItemView(parent, R.layout.row_scale_info)
        return ScaleInfoViewHolder(itemView)
    }

    companion object
}
