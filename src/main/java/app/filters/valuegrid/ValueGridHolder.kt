/*
 * Draws one grid cell: the ALL entry shows as it is, other values get a trailing plus sign, and
 * the background is the selected or the outlined drawable depending on the enabled flag.
 */
package app.filters.valuegrid

import android.view.View
import android.widget.TextView

import app.list.BaseViewHolder

import c.a.a.c.holder.Holder

import com.veldavan.veldavan.R

class ValueGridHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
    val valueText : TextView = itemView.findViewById(R.id.txtSchoolScore)

    override fun bind(item: Any) {
        val filterItem = item as Holder<*>
        // For example a value 8 shows as 8+.
        valueText.text = if (filterItem.value == ValueGridAdapter.ALL) filterItem.value.toString() else "${filterItem.value}+"

        if (filterItem.enabled)
            itemView.setBackgroundResource(R.drawable.filters_value_selected_background)
        else
            itemView.setBackgroundResource(R.drawable.rounded_corners_blue_stroke)
    }
}
