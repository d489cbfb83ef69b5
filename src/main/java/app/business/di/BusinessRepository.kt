package app.business.di

import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.graphQL.GraphQLService
import java.util.concurrent.TimeUnit

class BusinessRepository(@JvmField val graphQLService: GraphQLService) {
	@JvmField
	val summaryCache = HashMap<Long, String>()

	// At most 100 search results, each kept for one hour after it was written.
	@JvmField
	val searchCache: Cache<String, BusinessSearchResults> = CacheBuilder.newBuilder().apply {
		maximumSize(100L)
		expireAfterWrite(1L, TimeUnit.HOURS)
	}.build<String, BusinessSearchResults>()
}
