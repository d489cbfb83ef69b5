/*
 * Fills a row_filter row with a filter definition's title and short description.
 */
package c.a.a.a.e.filters.picker

import android.view.View
import android.widget.TextView
import app.list.BaseViewHolder
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.veldavan.R

class FilterViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    val title = itemView.findViewById<TextView>(R.id.txtTitle)
    val desc = itemView.findViewById<TextView>(R.id.txtDesc)

    override fun bind(o: Any) {
        // bind accepts Any, so passing an object that is not a FilterDefinition makes this cast
        // throw ClassCastException.
        val filter = o as FilterDefinition
        title.text = filter.title
        desc.text = filter.shortDescription
    }
}
