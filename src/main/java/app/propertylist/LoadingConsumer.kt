package app.propertylist

class LoadingConsumer(private val adapter: PropertyListAdapter) : s0.a.e0.f<Boolean> {
    override fun accept(b: Boolean) {
        adapter.isLoading = b
        adapter.updateMessage(adapter.query)
    }


}
