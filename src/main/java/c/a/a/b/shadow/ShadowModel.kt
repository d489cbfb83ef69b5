/*
 * A list item with no data. It matches only itself and never reports changed content.
 */
package c.a.a.b.shadow

import app.adapter.ListItem

class ShadowModel: ListItem {
    override fun areItemsTheSame(item: ListItem): Boolean {
        return item == this
    }

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
