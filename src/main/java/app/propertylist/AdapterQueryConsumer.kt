/*
 * Stores each emitted query text on the list adapter, then recomputes the adapter's header message
 * from that query.
 */
package app.propertylist

import io.reactivex.functions.Consumer
import app.ui.text.Optional

class AdapterQueryConsumer(private val adapter: PropertyListAdapter) : Consumer<Optional<String>> {
    override fun accept(optional: Optional<String>) {
        adapter.query = optional.value
        adapter.updateMessage(adapter.query)
    }
}
