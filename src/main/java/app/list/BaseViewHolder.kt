package app.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.KoinComponent

/**
 * Base ViewHolder that other view holders should extend.  Should contain a reference to a view to be inflated
 *
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Null until the adapter binds this holder; clicks before that are dropped.
     */
    var clickListener: OnItemClickListener<T>? = null

    /**
     * Binds view holder with the values to display
     *
     * @param item the object used to bind the view with

     */
    abstract fun bind(item : T)

    /**
     * Called when the holder's view is detached from the window
     */
    internal open fun unbind() {}

    init {
        itemView.setOnClickListener {
            // Position is read at click time, so it reflects moves since bind and can be
            // RecyclerView.NO_POSITION (-1) while layout changes are pending.
            clickListener?.onItemClick(adapterPosition, itemView.context)
        }
    }

}
