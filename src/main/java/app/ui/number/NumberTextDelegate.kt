package app.ui.number

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.adapter.ListItem

class NumberTextDelegate(val textSize: Float, val textColor: Int, val typeface: Typeface) : c.f.a.b<List<ListItem>>() {
    override fun a(parent: ViewGroup): ItemViewHolder<NumberTextView> {
        val view = NumberTextView(parent.context, textSize, textColor, typeface)

        return ItemViewHolder(view)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is NumberTextItem
    }

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (items[position] as? NumberTextItem)
                ?.let { ((holder as? ItemViewHolder<*>)?.itemView as? NumberTextView)?.bind(it) }
    }
}
