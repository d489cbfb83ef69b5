package app.adapter

import r0.t.c.n

class ItemDiffCallback(private val oldItems: List<ListItem>, private val newItems: List<ListItem>) : n.b() {

	override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldItems[oldItemPosition].areContentsTheSame(newItems[newItemPosition])
	}

	override fun c(): Int = newItems.size

	override fun d(): Int = oldItems.size

	override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return oldItems[oldItemPosition].areItemsTheSame(newItems[newItemPosition])
	}
}
