/*
 * View holder that only looks up a title, a description and a clear area in its row; filling them
 * is left to its user.
 */
package app.filters.holder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veldavan.veldavan.R

class TitleDescHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title : TextView = itemView.findViewById(R.id.txtTitle)
    val desc : TextView = itemView.findViewById(R.id.txtDesc)
    val clearLayout : View = itemView.findViewById<FrameLayout>(R.id.layoutClear)
}
