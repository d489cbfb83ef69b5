/*
 * Passes item lists from an RxJava success callback to a Kotlin callback, asserting the list is
 * non-null first.
 */
package app.home.nearby

import app.adapter.ListItem
import io.reactivex.functions.Consumer

class ViewModelsConsumer(private val onViewModels: (List<ListItem>) -> Unit) : Consumer<List<ListItem>> {
    override fun accept(t: List<ListItem>?) {
        onViewModels(t!!)
    }
}
