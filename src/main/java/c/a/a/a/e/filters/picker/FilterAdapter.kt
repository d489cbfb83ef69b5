/*
 * Lists filter definitions with the row_filter layout and FilterViewHolder. A tapped row's
 * definition, looked up by position in items, is handed to onFilterSelected.
 */
package c.a.a.a.e.filters.picker

import android.content.Context
import android.view.ViewGroup
import app.list.BaseRecyclerAdapter
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.veldavan.R

class FilterAdapter(itemsToAdd: List<FilterDefinition>, val onFilterSelected: (FilterDefinition) -> Unit)
    : BaseRecyclerAdapter<FilterDefinition>(itemsToAdd) {

    override fun onItemClick(position: Int, context: Context) = onFilterSelected.invoke(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            FilterViewHolder(this.createItemView(parent , R.layout.row_filter))
}
