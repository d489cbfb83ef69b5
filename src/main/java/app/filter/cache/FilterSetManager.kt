/*
 * Keeps the current filter selection set in a BehaviorSubject and converts it to and from API
 * parameter maps. On construction it takes the cached set if there is one, otherwise a default set
 * holding only the for-sale listing status. Every save pushes the set to the subject and the
 * cache, then re-emits it whenever that set reports its own changes. The static filter keys on
 * FilterSelectionSet must be assigned before any selection is built. After the first login status,
 * each later status change resets the saved set to the listing-status default.
 */
package app.filter.cache

import app.auth.session.LoginStatusService
import app.filter.selection.FilterSelection
import app.filter.selection.FilterSelectionSet
import app.rx.observeOnMain
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.veldavan.dal.network.services.bootstrap.BootstrapService
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.dal.search.RecentSearch
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import java.io.IOException
import java.util.concurrent.TimeUnit

class FilterSetManager : FilterRepository, KoinComponent {
    private val bootstrapService: BootstrapService by lazy {
        getKoin().get<BootstrapService>()
    }
    private val filterCacheService: FilterCache by lazy {
        getKoin().get<FilterCache>()
    }
    private val filterSetSubject: BehaviorSubject<FilterSelectionSet>
    private val loginStatusManager: LoginStatusService by lazy {
        getKoin().get<LoginStatusService>()
    }
    private val objectMapper by lazy { ObjectMapper() }
    private val startFilterSet: FilterSelectionSet
    private val readyObservable: Observable<Boolean>
    private var activeDisposable: Disposable? = null

    init {
        // Both keys are assigned first because startSelections and listingStatusSelection read
        // listingStatusFilterKey.
        FilterSelectionSet.listingStatusFilterKey = bootstrapService.listingStatusFilterId
        FilterSelectionSet.propertyTypeFilterKey = bootstrapService.propertyTypeFilterId
        startFilterSet = startSelections()
            .fold(FilterSelectionSet.empty()) { set, selection -> set.withFilter(selection) }
        val cachedFilters = filterCacheService.loadCachedFilters()
        // Cached filters take precedence, and the start selections are the fallback.
        val initialSet = (cachedFilters?.getOrderedFilters() ?: startSelections())
            .fold(FilterSelectionSet.empty()) { set, selection -> set.withFilter(selection) }
        filterSetSubject = BehaviorSubject.createDefault(initialSet)
        // Emits whether the for-sale status is selected, once the set has been quiet for 500 ms,
        // and only when that answer flips.
        readyObservable = filterSetSubject
            .debounce(CACHE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .map(::filtersActive)
            .distinctUntilChanged()
        // skip(1) drops the first distinct status, so only later changes replace the saved
        // filters.
        loginStatusManager.loginStatusStream()
            .observeOnMain()
            .distinctUntilChanged()
            .skip(1)
            .subscribe {
            saveFilterSet(listOf(listingStatusSelection())
                .fold(FilterSelectionSet.empty()) { set, selection -> set.withFilter(selection) })
        }
    }

    /**
     * This recreates the filter selection set that would be created from
     * [toApiParams], useful for recent searches
     */
    override fun parseFilters(filterValues: Map<String, Any>): FilterSelectionSet {
        // Entries are keyed by definition id, so separate min and max API keys for one filter
        // merge into a single selection.
        val selectedFilters = mutableMapOf<String, FilterSelection>()
        filterValues.forEach { (apiKey, value) ->
            val def = bootstrapService.getFilterDef(apiKey) ?: return@forEach
            val selection = selectedFilters.getOrPut(def.id) { FilterSelection(def) }
            when {
                // Lists fill multi-value filters. Range filters skip this branch and go on to the
                // min/max checks.
                value is ArrayList<*> && !selection.isMinMax() -> {
                    val values = value.filterNotNull().map { it.toString() }
                    selection.addSelectedValues(values)
                }
                // Traced: if the max key was handled first, the stored values are [null, "500"]. A
                // later "min" value of "100" keeps index 1 and gives setRange("100", "500"). Any
                // value whose key is not a list, min or max is dropped.
                apiKey.startsWith("min") -> {
                    val minValue = value.toString()
                    when (selection.selectedValues.size) {
                        in 3..Int.MAX_VALUE -> throw Throwable("Invalid number of selected values in filter ${selection.getId()}")
                        2 -> selection.setRange(minValue, selection.selectedValues[1])
                        else -> selection.setRange(minValue, null)
                    }
                }
                apiKey.startsWith("max") -> {
                    val maxValue = value.toString()
                    when (selection.selectedValues.size) {
                        in 3..Int.MAX_VALUE -> throw Throwable("Invalid number of selected values in filter ${selection.getId()}")
                        2 -> selection.setRange(selection.selectedValues[0], maxValue)
                        else -> selection.setRange(null, maxValue)
                    }
                }
            }
        }
        return FilterSelectionSet(selectedFilters.toMap())
    }

    @Throws(IOException::class)
    override fun saveRecentSearch(recentSearch: RecentSearch) {
        // A recent search without filter JSON leaves the current set untouched. Malformed JSON
        // propagates as IOException.
        recentSearch.filterItemsJSON?.let { filtersJSON ->
            val filterValues = objectMapper.readValue<HashMap<String, Any>>(filtersJSON)
            saveFilterSet(parseFilters(filterValues))
        }
    }

    override fun loadSelectedFilters(): FilterSelectionSet {
        return withDefaultPropertyType(loadDefaultFilters())
    }

    override fun loadDefaultFilters(): FilterSelectionSet {
        return filterSetSubject.value ?: FilterSelectionSet.empty()
    }

    override fun isStartFilterSet(set: FilterSelectionSet): Boolean = set == startFilterSet
    override fun hasCachedFilters(): Boolean {
        return filterSetSubject.value?.let(::filtersActive) ?: false
    }

    override fun withDefaultPropertyType(set: FilterSelectionSet): FilterSelectionSet {
        val key = FilterSelectionSet.propertyTypeFilterKey
        val def = bootstrapService.getFilterDef(key) ?: throw Exception("could not find property type filter")

        // The default property type selection selects every value of its definition.
        val selection = FilterSelection(def).apply { addSelectedValues(getValues()) }

        // An existing property type selection with at least one value is kept. An empty or missing
        // one is replaced by the all-values default.
        return if (set.selectedFilters.containsKey(key) && set.selectedFilters[key]?.selectedValues?.isNotEmpty() == true) {
            set
        } else set.withFilter(selection)
    }

    override fun saveFilterSet(newFilterSet: FilterSelectionSet) {
        // Ensures the listing status filter is always present in a saved set.
        val withListingStatus =
            if (newFilterSet.selectedFilters.containsKey(FilterSelectionSet.listingStatusFilterKey)) newFilterSet
            else newFilterSet.withFilter(listingStatusSelection())
        filterSetSubject.onNext(withListingStatus)
        filterCacheService.cacheFilters(withListingStatus)

        // Drops the previous set's change subscription, so only the most recently saved set drives
        // re-emissions.
        activeDisposable?.dispose()
        activeDisposable = withListingStatus.observeChanges().observeOnMain().subscribe {
            // The same instance is emitted again, so subscribers re-read its changed contents.
            filterSetSubject.onNext(withListingStatus)
        }
    }

    /**
     * Null values are dropped. If two selections produce the same key, the later entry wins in
     * toMap.
     */
    override fun toApiParams(set: FilterSelectionSet, schema: FilterApiSchema.Type): Map<String, Any> =
        set.selectedFilters
            .flatMap { (_, selection) ->
                selection.getKeyValues(schema)
                    .mapNotNull { keyValue -> keyValue.value?.let { value -> keyValue.key to value } }
            }.toMap()

    /**
     * Emits at most once per 250 ms burst of set emissions, carrying no payload.
     */
    override fun observeFilterChanges(): Observable<Unit> = filterSetSubject
        .map { Unit }
        .debounce(CHANGE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
    override fun observeReady(): Observable<Boolean> = readyObservable
    override fun getUnselectedFilterDefinitions(filterSet: FilterSelectionSet): List<FilterDefinition> {
        val selectedKeys = filterSet.selectedFilters.keys.toList()
        // Only user-visible definitions whose id is not already selected are offered.
        return bootstrapService.allFilterDefinitions
            .filter { it.isUserVisible() && !selectedKeys.contains(it.id) }
    }

    private fun startSelections(): List<FilterSelection> = listOf(listingStatusSelection())

    /**
     * Returns false when there is no listing status selection or its values lack the for-sale
     * status.
     */
    private fun filtersActive(set: FilterSelectionSet): Boolean = set.selectedFilters[
        FilterSelectionSet.listingStatusFilterKey
    ]?.selectedValues?.contains(bootstrapService.listingStatusForSale)
        ?: false

    private fun listingStatusSelection(): FilterSelection {
        val key = FilterSelectionSet.listingStatusFilterKey
        // Throws if bootstrap data has no listing status definition. That failure would break
        // construction, because init calls this method.
        val listingStatusDef = bootstrapService.getFilterDef(key)
            ?: throw Exception("could not find listing status filter")
        val selectedStatus = bootstrapService.listingStatusForSale
        return FilterSelection(listingStatusDef).apply { addSelectedValue(selectedStatus) }
    }

    companion object {
        private const val CACHE_DEBOUNCE_MS = 500L
        private const val CHANGE_DEBOUNCE_MS = 250L
    }
}
