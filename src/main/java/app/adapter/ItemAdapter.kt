/*
 * Renders a list of ListItem through delegates tried in order: the given ones, then an
 * EmptyItem-to-LoaderView match, with defaultDelegate taking anything unmatched. updateItems diffs
 * old against new to send granular change events, while replaceItems swaps the list and redraws
 * everything.
 */
package app.adapter

import c.a.a.e0.divider.DividerAdapter
import c.a.a.e0.empty.EmptyItem
import com.hannesdorfmann.adapterdelegates4.AbsDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.veldavan.veldavan.adapter.loader.LoaderView
import androidx.recyclerview.widget.DiffUtil
import timber.log.Timber

open class ItemAdapter(delegates: List<AdapterDelegate<List<ListItem>>>,
                            defaultDelegate: AdapterDelegate<List<ListItem>> = DividerAdapter()) : AbsDelegationAdapter<List<ListItem>>() {

	init {
		items = ArrayList<ListItem>()
		(delegates).forEach { delegatesManager.addDelegate(it) }
		delegatesManager.addDelegate(ClassMatchDelegate(EmptyItem::class.java, LoaderView::class.java))
		delegatesManager.fallbackDelegate = defaultDelegate
	}

	override fun getItemCount(): Int = items?.size ?: 0

	open fun updateItems(items: List<ListItem>) {
		try {
			// Diffs against the current list, or an empty one if none is set, before the list is
			// replaced below.
			DiffUtil.calculateDiff(ItemDiffCallback(this.items ?: emptyList(), items)).dispatchUpdatesTo(this)
		} catch (e: Throwable) {
			Timber.e(e)
		}

		this.items = items
	}

	fun replaceItems(items: List<ListItem>) {
		this.items = items
		notifyDataSetChanged()
	}
}
