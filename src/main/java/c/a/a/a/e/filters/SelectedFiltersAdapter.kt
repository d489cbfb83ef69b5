/*
 * Shows the currently selected filters as tappable rows, each with a title, a formatted summary
 * and a clear control. Row order comes from filters.getOrderedFilters(), indexed by adapter
 * position, and the row count from filters.count, so both must describe the same set. Taps go to
 * the caller's selectAction and removeAction callbacks, and the adapter itself never changes
 * filters.
 */
package c.a.a.a.e.filters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filters.holder.TitleDescHolder
import app.filter.selection.FilterSelection
import app.filter.selection.FilterSelectionSet
import com.veldavan.veldavan.R

class SelectedFiltersAdapter(var filters: FilterSelectionSet = FilterSelectionSet.empty(),
                             val selectAction: (FilterSelection) -> Unit,
                             val removeAction: (FilterSelection) -> Unit) : RecyclerView.Adapter<TitleDescHolder>() {
    override fun getItemCount() = filters.count

    override fun onBindViewHolder(holder: TitleDescHolder, position: Int) {
        val selectedFilter = filters.getOrderedFilters()[position]
        holder.title.text = selectedFilter.getTitle()
        holder.desc.text = selectedFilter.getFormattedSummary()
        holder.itemView.setOnClickListener {
            selectAction.invoke(selectedFilter)
        }

        // Certain filters can't be removed
        if (selectedFilter.getId() == "mls_state_group") {
            holder.clearLayout.visibility = View.INVISIBLE
            holder.clearLayout.setOnClickListener(null)
        } else {
            holder.clearLayout.visibility = View.VISIBLE
            holder.clearLayout.setOnClickListener {
                removeAction.invoke(selectedFilter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleDescHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_selected_filters, parent, false)
        return TitleDescHolder(view)
    }
}
