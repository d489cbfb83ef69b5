/*
 * Keeps a list of checkbox rows where row 0 is an "all" choice standing for every other row; each
 * tap toggles a row, then row 0 is rebalanced against the rest, changed rows are redrawn and rows
 * whose state was set are passed to the click callback.
 */
package app.filters.checkbox

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.list.BaseRecyclerAdapter

import c.a.a.c.holder.Holder

import com.veldavan.veldavan.R

class CheckboxAdapter(itemsToAdd: List<Holder<String>>, val onItemClicked : (Holder<String>) -> Unit) :
        BaseRecyclerAdapter<Holder<String>>(itemsToAdd) {

    companion object {
        lateinit var allLabel : String
    }

    /**
     * Row 0 is never toggled directly; tapping it only acts when it is off. Example with rows all,
     * A, B, C: A and B on, tapping C leaves three enabled, so only row 0 remains enabled.
     */
    override fun onItemClick(position: Int, context: Context) {
        val clickedItem = items[position]
        val allItem = items[0]

        if (position != 0)
            clickedItem.enabled = !clickedItem.enabled

        //check if they've selected all items or no items
        val  allItemsUnselected = items.find { it.enabled } == null

        //If every item except the "all" item is selected, only the "all" item is selected instead, since it's implied.
        val allItemsSelected = items.filter { it.enabled }.size == items.size - 1

        if (!allItemsSelected)
            onItemClicked(clickedItem)

        // Nothing is enabled, so row 0 turns back on and is reported.
        if (allItemsUnselected) {
            allItem.enabled = true
            notifyItemChanged(0)
            notifyItemRangeChanged(position, 1)
            onItemClicked(allItem)
        } else if (allItemsSelected || (position == 0 && !allItem.enabled)) {
            // Reached when every other row is on, or row 0 was tapped while off; each row is reset
            // and reported.
            items.forEachIndexed { index, item ->
                item.enabled = index == 0
                notifyItemChanged(index)
                onItemClicked(item)
            }
        } else if (position != 0) {
            if (allItem.enabled) {
                allItem.enabled = false
                notifyItemChanged(0)
            }
           notifyItemRangeChanged(position, 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = createItemView(parent, R.layout.row_checkbox)
        return CheckboxHolder(view)
    }

}
