/*
 * Lets DiffUtil compare two ListItem lists by asking the old item at each position about the new
 * item, for both the identity check and the content check.
 */
package app.adapter

import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback(private val oldItems: List<ListItem>, private val newItems: List<ListItem>) : DiffUtil.Callback() {

	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldItems[oldItemPosition].areContentsTheSame(newItems[newItemPosition])
	}

	override fun getNewListSize(): Int = newItems.size

	override fun getOldListSize(): Int = oldItems.size

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldItems[oldItemPosition].areItemsTheSame(newItems[newItemPosition])
	}
}
