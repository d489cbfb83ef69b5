/*
 * Fetches nearby businesses and a property's business summary through GraphQLService, keeping
 * results in memory so repeated requests skip the network. Each fetch first checks its cache, then
 * posts a lookup and lets a mapper turn the response into a value or an error. A cache writer
 * stores the value only on success, so a failed fetch leaves the cache untouched and the next call
 * retries the lookup.
 */
package app.business.di

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.veldavan.dal.network.services.business.BusinessLookup
import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.business.BusinessSummaryLookup
import com.veldavan.dal.network.services.business.BusinessSummaryResults
import com.veldavan.dal.network.services.business.Businesses
import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class BusinessRepository(@JvmField val graphQLService: GraphQLService) {
	/**
	 * Summary text by address id, filled by SummaryCacheWriter, with no size bound and no expiry.
	 */
	@JvmField
	val summaryCache = HashMap<Long, String>()

	// At most 100 search results, each kept for one hour after it was written.
	@JvmField
	val searchCache: Cache<String, BusinessSearchResults> = CacheBuilder.newBuilder().apply {
		maximumSize(100L)
		expireAfterWrite(1L, TimeUnit.HOURS)
	}.build<String, BusinessSearchResults>()

	// The businesses around a point, from the search cache when the point was searched within the hour
	fun getBusinesses(latitude: Float?, longitude: Float?): Single<Businesses> {
		// The key joins the two numbers' strings, so 1.5 and 2.0 give "1.52.0", and
		// SearchCacheWriter builds the same key. A null coordinate throws here, before any cache
		// or network access.
		val key = StringBuilder(latitude!!.toString()).append(longitude!!.toString()).toString()
		searchCache.getIfPresent(key)?.let { return Single.just(it.results) }
		val lookup = BusinessLookup(latitude, longitude)
		return graphQLService.postGraphQLLookup<BusinessSearchResults>(lookup)
				.flatMap(BusinessSearchMapper<QLResponse, BusinessSearchResults>(lookup))
				.doOnSuccess(SearchCacheWriter<BusinessSearchResults>(this, latitude, longitude))
				.map(SearchResultsExtractor)
	}

	// The property's business summary text, fetched once per address
	fun getBusinessSummary(property: Property): Single<String> {
		summaryCache[property.address.id]?.let { return Single.just(it) }
		val lookup = BusinessSummaryLookup(property.address.id)
		return graphQLService.postGraphQLLookup<BusinessSummaryResults>(lookup)
				.flatMap(BusinessSummaryMapper<QLResponse, String>(this, lookup))
				.doOnSuccess(SummaryCacheWriter<String>(this, property))
	}
}
