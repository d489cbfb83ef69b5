/*
 * Declares what callers use to work with filter selections: loading, saving and parsing them,
 * building defaults, finding definitions that are not yet selected, converting to API parameters
 * and observing changes or readiness.
 */
package app.filter.cache

import app.filter.selection.FilterSelectionSet
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.dal.search.RecentSearch
import java.io.IOException
import io.reactivex.Observable

interface FilterRepository {
	/**
	 * Java callers must handle or declare IOException when saving a recent search.
	 */
	@Throws(IOException::class)
	fun saveRecentSearch(recentSearch: RecentSearch)

	fun loadSelectedFilters(): FilterSelectionSet

	fun saveFilterSet(filters: FilterSelectionSet)

	/**
	 * The raw map is parsed into selections; no error case is declared here.
	 */
	fun parseFilters(filterData: Map<String, Any>): FilterSelectionSet

	fun loadDefaultFilters(): FilterSelectionSet

	fun isStartFilterSet(filterSelection: FilterSelectionSet): Boolean

	fun hasCachedFilters(): Boolean

	fun getUnselectedFilterDefinitions(filterSelection: FilterSelectionSet): List<FilterDefinition>

	/**
	 * Converts filter selections to API parameters.
	 *
	 * @param type filter API schema type
	 */
	fun toApiParams(filterSelection: FilterSelectionSet, type: FilterApiSchema.Type): Map<String, Any>

	fun observeFilterChanges(): Observable<Unit>

	/**
	 * Emits a Boolean readiness state as an observable stream rather than returning one value.
	 */
	fun observeReady(): Observable<Boolean>

	/**
	 * @param filterSelection filters to normalize
	 *
	 * @return normalized selection
	 */
	fun withDefaultPropertyType(filterSelection: FilterSelectionSet): FilterSelectionSet
}
