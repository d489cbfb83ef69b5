package app.propertylist

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ViewIds
import c.a.a.c.holder.Holder
import app.list.BaseViewHolder
import com.veldavan.veldavan.R

class SortItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override fun bind(item: Any) {
        val sortOption = item as Holder<SortOption>
        itemView.findViewById<TextView>(ViewIds.txtTitle).text = sortOption.value.label
        itemView.findViewById<TextView>(ViewIds.txtTitle).apply {
            typeface = q0.a.a.a.a.t(
                itemView.context,
                if (sortOption.enabled) R.font.avenir_black else R.font.avenir_medium
            ) ?: Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
        }

        itemView.findViewById<ImageView>(ViewIds.imageView).apply {
            visibility = if (sortOption.enabled) View.VISIBLE else View.INVISIBLE
        }
    }
}
