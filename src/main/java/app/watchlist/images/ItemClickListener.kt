/*
 * Forwards a row click to the adapter's callback, turning the holder's current position into an
 * index into the real items.
 */
package app.watchlist.images

import android.view.View

class ItemClickListener(
    private val adapter: PropertyImageAdapter,
    private val holder: PropertyImageViewHolder
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        val adapterPosition = holder.adapterPosition
        adapter.clickListener?.invoke(adapter.getModPosition(adapterPosition))
    }
}
