/*
 * Renders one sort option row with its label. An enabled option gets the black font and a visible
 * image; otherwise the row gets the medium font and the image is invisible.
 */
package app.propertylist

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import c.a.a.c.holder.Holder
import app.list.BaseViewHolder
import com.veldavan.veldavan.R

class SortItemViewHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    override fun bind(item: Any) {
        val sortOption = item as Holder<SortOption>
        itemView.findViewById<TextView>(R.id.txtTitle).text = sortOption.value.label
        itemView.findViewById<TextView>(R.id.txtTitle).apply {
            // If the font resource cannot be loaded, getFont returns null and the default normal
            // typeface is used instead.
            typeface = ResourcesCompat.getFont(
                itemView.context,
                if (sortOption.enabled) R.font.avenir_black else R.font.avenir_medium
            ) ?: Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }

        itemView.findViewById<ImageView>(R.id.imageView).apply {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the option
            // is selected.
            visibility = if (sortOption.enabled) View.VISIBLE else View.INVISIBLE
        }
    }
}
