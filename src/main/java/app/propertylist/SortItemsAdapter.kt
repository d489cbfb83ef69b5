/*
 * Lists the sort options and keeps exactly one enabled. A click enables the clicked option,
 * disables the rest, rebinds every row, then emits the chosen option on the view model's sort
 * subject.
 */
package app.propertylist

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import c.a.a.c.holder.Holder
import app.list.BaseRecyclerAdapter
import com.veldavan.veldavan.R
import org.koin.core.KoinComponent

class SortItemsAdapter(itemsToAdd: List<Holder<SortOption>>, private val viewModel: MapPropertiesViewModel) : BaseRecyclerAdapter<Holder<SortOption>>(itemsToAdd), KoinComponent {

    override fun onItemClick(i: Int, context: Context) {
        items.forEachIndexed { index, sortOption ->
            sortOption.enabled = index == i
            // Every row is notified, not just the two that changed.
            notifyItemRangeChanged(index, 1)
        }
        viewModel.sortSubject.onNext(items[i].value)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SortItemViewHolder(createItemView(parent, R.layout.row_property_sort_item))
    }
}
