/*
 * Makes a list appear endless by reporting twenty copies of its items once there are more than
 * repeatCount. Every adapter position is mapped back to a real index by modulo before type lookup
 * and binding.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import c.a.a.e0.divider.DividerAdapter
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class LoopingAdapter(delegates: List<AdapterDelegate<List<ListItem>>>,
						  defaultDelegate: AdapterDelegate<List<ListItem>> = DividerAdapter(),
						  private val repeatCount: Int = 1): ItemAdapter(delegates, defaultDelegate) {

	override fun getItemCount(): Int {
		// above repeatCount items the list is repeated so it appears to loop
		return getRealItemCount().let { if (it > repeatCount) it * 20 else it }
	}

	/**
	 * With 5 items and the default repeatCount, itemCount is 100 and this returns 50, which maps
	 * to real index 0.
	 */
	fun getMiddlePosition(): Int {
		return itemCount / 2
	}

	override fun getItemViewType(position: Int): Int {
		val realPosition = toRealPosition(position)
		return super.getItemViewType(realPosition)
	}

	/**
	 * With 5 real items, position 13 maps to 13 % 5 = 3; an empty list maps every position to 0.
	 */
	fun toRealPosition(position: Int): Int {
		val realItemCount = getRealItemCount()

		if(realItemCount == 0) return 0

		return position % realItemCount
	}

	override
	fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
		val realPosition = toRealPosition(position)
		delegatesManager.onBindViewHolder(items!!, realPosition, holder, payloads)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val realPosition = toRealPosition(position)
		delegatesManager.onBindViewHolder(items!!, realPosition, holder, null)
	}

	fun getRealItemCount(): Int {
		return items?.size ?: 0
	}
}
