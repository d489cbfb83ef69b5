/*
 * Copies each loading flag into the adapter and recomputes the header, which shows the loading
 * text while the flag is true.
 */
package app.propertylist

import io.reactivex.functions.Consumer

class LoadingConsumer(private val adapter: PropertyListAdapter) : Consumer<Boolean> {
    override fun accept(b: Boolean) {
        adapter.isLoading = b
        adapter.updateMessage(adapter.query)
    }


}
