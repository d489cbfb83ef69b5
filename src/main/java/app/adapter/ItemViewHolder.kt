/*
 * Plain holder around a delegate-created view, with no extra state.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
