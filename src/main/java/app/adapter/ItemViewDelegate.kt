/*
 * Base for delegates that build a view by reflection and bind one item per position, narrowing the
 * shared item list to a model and view type. Creating a view requires this to be a
 * ClassMatchDelegate whose viewClass has a constructor taking only a Context. Binding relies on
 * isForViewType having accepted the item, because the casts to TModel and TView are unchecked.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

abstract class ItemViewDelegate<TModel : TBase, TBase, TView : View> : AdapterDelegate<List<TBase>>() {

	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

		// the view class is held by ClassMatchDelegate
		this as ClassMatchDelegate<*, *>
		val itemView: TView = this.viewClass.getConstructor(Context::class.java).newInstance(parent.context) as TView

		return ItemViewHolder(itemView)
	}

	/**
	 * Looks up the item at position so subclasses can test the item itself.
	 */
	override fun isForViewType(items: List<TBase>, position: Int): Boolean {
		return isForViewType(items[position], items, position)
	}

	abstract fun isForViewType(item: TBase, items: List<TBase>, position: Int): Boolean

	override fun onBindViewHolder(items: List<TBase>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		onBindView(items[position] as TModel, holder.itemView as TView)
	}

	abstract fun onBindView(item: TModel, view: TView)

}
