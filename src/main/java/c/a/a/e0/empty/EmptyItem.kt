/*
 * List item that matches only itself, and its contents always count as unchanged.
 */
package c.a.a.e0.empty

import app.adapter.ListItem

class EmptyItem : ListItem {

	override fun areItemsTheSame(item: ListItem): Boolean = item == this
	override fun areContentsTheSame(item: ListItem): Boolean = true
}
