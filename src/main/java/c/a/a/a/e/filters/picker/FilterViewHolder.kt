package c.a.a.a.e.filters.picker

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import app.list.BaseViewHolder
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition

class FilterViewHolder(itemView: View) : BaseViewHolder(itemView) {
    val title = itemView.findViewById<TextView>(ViewIds.txtTitle)
    val desc = itemView.findViewById<TextView>(ViewIds.txtDesc)

    override fun bind(o: Any) {
        val filter = o as FilterDefinition
        title.text = filter.title
        desc.text = filter.getShortDescription()
    }
}
