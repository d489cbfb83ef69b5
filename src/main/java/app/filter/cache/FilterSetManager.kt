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
import s0.a.n
import java.io.IOException
import java.util.concurrent.TimeUnit

class FilterSetManager : FilterRepository, v.a.f.a {
    private val bootstrapService: BootstrapService by lazy {
        getKoin().a.c(v.a.a.a.g("", BootstrapService::class, null, v.a.a.e.b.c)) as BootstrapService
    }
    private val filterCacheService: FilterCache by lazy {
        getKoin().a.c(v.a.a.a.g("", FilterCache::class, null, v.a.a.e.b.c)) as FilterCache
    }
    private val filterSetSubject: s0.a.l0.a<FilterSelectionSet>
    private val loginStatusManager: LoginStatusService by lazy {
        getKoin().a.c(v.a.a.a.g("", LoginStatusService::class, null, v.a.a.e.b.c)) as LoginStatusService
    }
    private val objectMapper by lazy { ObjectMapper() }
    private val startFilterSet: FilterSelectionSet
    private val readyObservable: n<Boolean>
    private var activeDisposable: s0.a.c0.c? = null

    init {
        FilterSelectionSet.listingStatusFilterKey = bootstrapService.listingStatusFilterId
        FilterSelectionSet.propertyTypeFilterKey = bootstrapService.propertyTypeFilterId
        startFilterSet = startSelections()
            .fold(FilterSelectionSet.empty()) { set, selection -> set.withFilter(selection) }
        val cachedFilters = filterCacheService.loadCachedFilters()
        val initialSet = (cachedFilters?.orderedFilters ?: startSelections())
            .fold(FilterSelectionSet.empty()) { set, selection -> set.withFilter(selection) }
        filterSetSubject = s0.a.l0.a.d(initialSet)
        readyObservable = filterSetSubject
            .debounce(CACHE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .map(::filtersActive)
            .distinctUntilChanged()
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
        val selectedFilters = filterValues.mapNotNull { (apiKey, value) ->
            val def = bootstrapService.getFilterDef(apiKey) ?: return@mapNotNull null
            val selection = FilterSelection(def)
            when {
                value is ArrayList<*> && !selection.isMinMax -> {
                    val values = value.filterNotNull().map { it.toString() }
                    selection.addValues(values)
                }
                apiKey.startsWith("min") -> {
                    val minValue = value.toString()
                    when (selection.selectedValues.size) {
                        in 2..Int.MAX_VALUE -> throw Throwable("Invalid number of selected values in filter ${selection.id}")
                        2 -> selection.addValue(minValue, 0)
                        else -> selection.setRange(minValue, null)
                    }
                }
                apiKey.startsWith("max") -> {
                    val maxValue = value.toString()
                    when (selection.selectedValues.size) {
                        in 2..Int.MAX_VALUE -> throw Throwable("Invalid number of selected values in filter ${selection.id}")
                        2 -> selection.addValue(maxValue)
                        else -> selection.setRange(null, maxValue)
                    }
                }
            }
            def.id to selection
        }
        return FilterSelectionSet(selectedFilters.toMap())
    }

    @Throws(IOException::class)
    override fun saveRecentSearch(recentSearch: RecentSearch) {
        recentSearch.filterItemsJSON?.let { filtersJSON ->
            val filterValues = objectMapper.readValue<HashMap<String, Any>>(filtersJSON)
            saveFilterSet(parseFilters(filterValues))
        }
    }

    override fun loadSelectedFilters(): FilterSelectionSet {
        return withDefaultPropertyType(loadDefaultFilters())
    }

    override fun loadDefaultFilters(): FilterSelectionSet {
        return filterSetSubject.e() ?: FilterSelectionSet.empty()
    }

    override fun isStartFilterSet(set: FilterSelectionSet): Boolean = set == startFilterSet
    override fun hasCachedFilters(): Boolean {
        return filterSetSubject.e()?.let(::filtersActive) ?: false
    }

    override fun withDefaultPropertyType(set: FilterSelectionSet): FilterSelectionSet {
        val key = FilterSelectionSet.propertyTypeFilterKey
        val def = bootstrapService.getFilterDef(key) ?: throw Exception("could not find property type filter")

        val selection = FilterSelection(def).apply { addAll() }

        return if (set.containsKey(key) && set.selectedFilters[key]?.selectedValues?.isNotEmpty() == true) {
            set
        } else set.withFilter(selection)
    }

    override fun saveFilterSet(newFilterSet: FilterSelectionSet) {
        val withListingStatus =
            if (newFilterSet.containsKey(FilterSelectionSet.listingStatusFilterKey)) newFilterSet
            else newFilterSet.withFilter(listingStatusSelection())
        filterSetSubject.onNext(withListingStatus)
        filterCacheService.cacheFilters(withListingStatus)

        activeDisposable?.dispose()
        activeDisposable = withListingStatus.observeChanges().observeOnMain().subscribe {
            filterSetSubject.onNext(withListingStatus)
        }
    }

    override fun toApiParams(set: FilterSelectionSet, schema: FilterApiSchema.Type): Map<String, Any> =
        set.selectedFilters
            .flatMap { (_, selection) ->
                selection.getKeyValues(schema)
                    .mapNotNull { (key, value) -> if (value != null) key to value else null }
            }.toMap()

    override fun observeFilterChanges(): n<Unit> = filterSetSubject
        .map { Unit }
        .debounce(CHANGE_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
    override fun observeReady(): n<Boolean> = readyObservable
    override fun getUnselectedFilterDefinitions(filterSet: FilterSelectionSet): List<FilterDefinition> {
        val selectedKeys = filterSet.selectedFilters.keys.toList()
        return bootstrapService.allFilterDefinitions
            .filter { it.isUserVisible && !selectedKeys.contains(it.id) }
    }

    private fun startSelections(): List<FilterSelection> = filterCacheService.loadCachedFilters()
        ?.orderedFilters ?: listOf(listingStatusSelection())

    private fun filtersActive(set: FilterSelectionSet): Boolean = set.selectedFilters[
        FilterSelectionSet.listingStatusFilterKey
    ]?.selectedValues?.contains(bootstrapService.listingStatusForSale)
        ?: false

    private fun listingStatusSelection(): FilterSelection {
        val key = FilterSelectionSet.listingStatusFilterKey
        val listingStatusDef = bootstrapService.getFilterDef(key)
            ?: throw Exception("could not find listing status filter")
        val selectedStatus = bootstrapService.listingStatusForSale
        return FilterSelection(listingStatusDef).apply { addValue(selectedStatus) }
    }

    companion object {
        private const val CACHE_DEBOUNCE_MS = 500L
        private const val CHANGE_DEBOUNCE_MS = 250L
    }
}
