/*
 * On a successful search, stores the results in the repository's search cache under the same
 * latitude-plus-longitude string key that getBusinesses reads.
 */
package app.business.di

import com.veldavan.dal.network.services.business.BusinessSearchResults
import io.reactivex.functions.Consumer

internal class SearchCacheWriter<T>(
		private val repository: BusinessRepository,
		private val latitude: Float?,
		private val longitude: Float?
) : Consumer<BusinessSearchResults> {
	override fun accept(results: BusinessSearchResults) {
		val key = StringBuilder(latitude!!.toString()).append(longitude!!.toString()).toString()
		repository.searchCache.put(key, results)
	}
}
