package app.propertylist

import app.ui.text.Optional

class AdapterQueryConsumer(private val adapter: PropertyListAdapter) : s0.a.e0.f<Optional<String>> {
    override fun accept(optional: Optional<String>) {
        adapter.query = optional.value
        adapter.updateMessage(adapter.query)
    }
}
