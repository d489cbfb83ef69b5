package app.filters.checkbox

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.databinding.ViewIds

import app.list.BaseViewHolder

import c.a.a.c.holder.Holder

class CheckboxHolder(itemView: View) : BaseViewHolder(itemView) {
    val checkmark : ImageView = itemView.findViewById(ViewIds.imgCheckmark)
    val label : TextView = itemView.findViewById(ViewIds.txtDisplay)

    override fun bind(item: Any) {
        val checkboxItem = item as Holder<String>
        checkmark.isSelected = checkboxItem.enabled
        label.text = checkboxItem.value
    }
}
