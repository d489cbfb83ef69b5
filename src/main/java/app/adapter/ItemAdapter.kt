package app.adapter

import c.a.a.e0.divider.DividerAdapter
import c.a.a.e0.empty.EmptyItem
import c.f.a.a
import c.f.a.b
import com.veldavan.veldavan.adapter.loader.LoaderView
import r0.t.c.n
import v0.a.a.d

open class ItemAdapter(delegates: List<b<List<ListItem>>>,
                            defaultDelegate: b<List<ListItem>> = DividerAdapter()) : a<List<ListItem>>() {

	init {
		items = ArrayList<ListItem>()
		(delegates).forEach { delegatesManager.a(it) }
		delegatesManager.a(ClassMatchDelegate(EmptyItem::class.java, LoaderView::class.java))
		delegatesManager.b = defaultDelegate
	}

	override fun getItemCount(): Int = items?.size ?: 0

	open fun updateItems(items: List<ListItem>) {
		try {
			n.a(ItemDiffCallback(this.items, items)).a(this)
		} catch (e: Throwable) {
			d.d(e)
		}

		this.items = items
	}

	fun replaceItems(items: List<ListItem>) {
		this.items = items
		notifyDataSetChanged()
	}
}
