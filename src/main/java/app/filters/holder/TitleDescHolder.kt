package app.filters.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ViewIds

class TitleDescHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title : TextView = itemView.findViewById(ViewIds.txtTitle)
    val desc : TextView = itemView.findViewById(ViewIds.txtDesc)
    val clearLayout : View = itemView.findViewById<FrameLayout>(ViewIds.layoutClear)
}
