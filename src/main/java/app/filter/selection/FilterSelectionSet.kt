/*
 * Keeps filter selections keyed by filter id and builds an ordered list and a text summary from
 * them. withFilter and copy return new sets instead of changing the map. The ordering, summary
 * list and summary are each computed once on first access, so later value changes inside a
 * contained selection do not show in them. observeChanges merges the per-filter subjects into one
 * stream.
 */
package app.filter.selection

import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition.FilterKeyValue
import io.reactivex.Observable

class FilterSelectionSet(val selectedFilters: Map<String, FilterSelection>) {

    val count = selectedFilters.size

    fun withFilter(filter: FilterSelection): FilterSelectionSet {
        // Adds or replaces the entry for this id in a new map; the selection object itself is
        // shared, not copied.
        return FilterSelectionSet(selectedFilters.toMutableMap().also { it.set(filter.getId(), filter) })
    }

    private val summaryListLazy = lazy {
        getOrderedFilters().map { selection ->
            val filterTitle = selection.getTitle()
            val filterDisplayValues = selection.getDisplayValues().filterNotNull()
            // For list_price with two or more display values, shows a range, e.g. ["100k", "500k"]
            // gives "100k - 500k"; a lone bound shows by itself.
            val filterSummary = if (selection.getId() == "list_price" && filterDisplayValues.size > 1) {
                filterDisplayValues.first() + " - " + filterDisplayValues.last()
            } else filterDisplayValues.joinToString(", ")

            if (filterSummary.isNotEmpty()) "$filterTitle: $filterSummary" else ""
        }.filter { it.isNotBlank() }
    }

    private val summaryLazy = lazy {
        summaryListLazy.value.joinToString(", ")
    }

    // Listing status always comes first, the rest sorted by title
    private val orderedFiltersLazy = lazy {
        // Reading the lateinit key throws if it has not been assigned before this first runs.
        val filters = selectedFilters.toMutableMap()
        val listingStatus = filters.remove(listingStatusFilterKey)
        val selectedList = filters.values.map { it }.sortedWith(FilterTitleComparator()).toMutableList()
        listingStatus?.let { selectedList.add(0, it) }
        selectedList
    }

    fun getOrderedFilters() = orderedFiltersLazy.value

    fun getSummaryList() = summaryListLazy.value

    fun getSummary() = summaryLazy.value

    /**
     * Fresh selection objects get their own subjects, so observers of this set do not see changes
     * made to the copy.
     */
    fun copy(): FilterSelectionSet {
        return FilterSelectionSet(
            selectedFilters.entries.map { entry ->
                entry.key to FilterSelection(entry.value.filter).apply { updateSelectedValues(entry.value.selectedValues) }
            }.toMap()
        )
    }

    fun observeChanges(): Observable<List<FilterKeyValue>> {
        // Each subject replays its latest value on subscribe; emissions carry no filter id, and an
        // empty set yields a stream that completes at once.
        return Observable.merge(selectedFilters.map { it.value.selectedValuesSubject })
    }

    override fun equals(other: Any?): Boolean {

        if (other is FilterSelectionSet) {
            // Equal sizes plus every key finding an equal selection in the other map mean both
            // hold the same keys.
            if (other.count != count) {
                return false
            }

            selectedFilters.entries.forEach {
                val otherFilterSelection = other.selectedFilters[it.key]
                if (otherFilterSelection != it.value) {
                    return false
                }
            }
        } else {
            return false
        }

        return true
    }

    companion object {
        /**
         * Must be assigned before ordering or summaries are first used; of these three, only
         * listingStatusFilterKey is read in this class.
         */
        lateinit var listingStatusFilterKey: String
        lateinit var listingStatusFilterValue: String
        lateinit var propertyTypeFilterKey: String

        fun empty() = FilterSelectionSet(emptyMap())
    }
}
