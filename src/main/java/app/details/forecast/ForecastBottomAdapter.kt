/*
 * Supplies the bottom forecast list, making one ForecastBottomViewHolder per row from a single
 * layout.
 */
package app.details.forecast

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseRecyclerAdapter
import com.veldavan.veldavan.R

/**
 * Adapter for the bottom list of yearly forecasts.
 */
class ForecastBottomAdapter(itemsToAdd: List<Any>) : BaseRecyclerAdapter<Any>(itemsToAdd) {

  /**
   * viewType is ignored, so every row uses the same layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return ForecastBottomViewHolder(createItemView(parent, R.layout.row_property_forecast_bottom_item_holder))
  }
}
