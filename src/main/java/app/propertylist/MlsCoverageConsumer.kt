package app.propertylist

class MlsCoverageConsumer(private val adapter: PropertyListAdapter) : s0.a.e0.f<Boolean> {
    override fun accept(hasMlsCoverage: Boolean) {
        adapter.hasLimitedMLS = !hasMlsCoverage
        adapter.updateMessage(adapter.query)
    }
}
