/*
 * Marks the adapter as limited-coverage when MLS coverage is false, then recomputes the header
 * from the adapter's current query.
 */
package app.propertylist

import io.reactivex.functions.Consumer

class MlsCoverageConsumer(private val adapter: PropertyListAdapter) : Consumer<Boolean> {
    override fun accept(hasMlsCoverage: Boolean) {
        adapter.hasLimitedMLS = !hasMlsCoverage
        adapter.updateMessage(adapter.query)
    }
}
