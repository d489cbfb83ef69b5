package app.list

import android.content.Context

/**
 * Generic interface for listening for click events on items of type [T]
 */
interface OnItemClickListener<in T> {
    /**
     * Gets the adapter position read at click time and the clicked view's context.
     */
    fun onItemClick(position: Int, context: Context)
}
