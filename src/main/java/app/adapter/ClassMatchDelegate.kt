/*
 * Matches list items by runtime class, subclasses included, and binds each to a view whose class
 * ItemViewDelegate instantiates.
 */
package app.adapter

import android.view.View

class ClassMatchDelegate<TModel, TView>(val itemClass: Class<TModel>, val viewClass: Class<TView>): ItemViewDelegate<TModel, ListItem, TView>() where TModel : ListItem, TView : ViewBinder<TModel>, TView : View {

	override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) = itemClass.isInstance(item)

	override fun onBindView(item: TModel, view: TView) = view.bind(item)
}
