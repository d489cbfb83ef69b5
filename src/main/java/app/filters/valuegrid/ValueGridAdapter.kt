/*
 * Single-choice grid: a tap enables the tapped row, disables any other enabled row, redraws only
 * rows that change, and reports the chosen value, or null when it equals the ALL label.
 */
package app.filters.valuegrid

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.list.BaseRecyclerAdapter

import c.a.a.c.holder.Holder

import com.veldavan.veldavan.R

class ValueGridAdapter(itemsToAdd: List<Holder<String>>, val onValueSelected : (String?) -> Unit) :
        BaseRecyclerAdapter<Holder<String>>(itemsToAdd){

    companion object {
        /**
         * Must be assigned before any click or bind, since reading an unset lateinit throws.
         */
        lateinit var ALL : String
    }
    override fun onItemClick(position: Int, context: Context) {
        // Tapping the already enabled row changes nothing and reports nothing.
        items.forEachIndexed{ index, item  ->
            if (index != position && item.enabled) {
                item.enabled = false
                notifyItemChanged(index)
            }
            else if (index == position && !items[position].enabled){
                items[position].enabled = true
                notifyItemChanged(index)
                if (item.value == ALL)
                    onValueSelected(null)
                else
                    onValueSelected(item.value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ValueGridHolder(createItemView(parent, R.layout.row_value_grid_picker))
    }
}
