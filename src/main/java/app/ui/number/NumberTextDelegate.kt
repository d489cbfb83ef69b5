/*
 * Renders NumberTextItem rows. It creates a NumberTextView styled with the delegate's size, colour
 * and typeface, claims positions that hold a NumberTextItem, and binds the item to the view. The
 * safe casts in onBindViewHolder skip a holder or item of the wrong type without error, and
 * payloads are ignored.
 */
package app.ui.number

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemViewHolder
import app.adapter.ListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NumberTextDelegate(val textSize: Float, val textColor: Int, val typeface: Typeface) : AdapterDelegate<List<ListItem>>() {
    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder {
        val view = NumberTextView(parent.context, textSize, textColor, typeface)

        return ItemViewHolder(view)
    }

    override fun isForViewType(items: List<ListItem>, position: Int): Boolean {
        return items[position] is NumberTextItem
    }

    override fun onBindViewHolder(items: List<ListItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (items[position] as? NumberTextItem)
                ?.let { ((holder as? ItemViewHolder)?.itemView as? NumberTextView)?.bind(it) }
    }
}
