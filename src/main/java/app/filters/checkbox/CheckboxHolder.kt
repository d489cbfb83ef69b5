/*
 * Draws one checkbox row: the checkmark's selected state follows the item's enabled flag, and the
 * label shows its string value.
 */
package app.filters.checkbox

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.veldavan.veldavan.R

import app.list.BaseViewHolder

import c.a.a.c.holder.Holder

class CheckboxHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    val checkmark : ImageView = itemView.findViewById(R.id.imgCheckmark)
    val label : TextView = itemView.findViewById(R.id.txtDisplay)

    override fun bind(item: Any) {
        // Items must be Holder<String>, or this cast fails.
        val checkboxItem = item as Holder<String>
        checkmark.isSelected = checkboxItem.enabled
        label.text = checkboxItem.value
    }
}
