package app.business.di

import c.e.b.b.b
import c.e.b.b.c_2
import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.graphQL.GraphQLService
import java.util.concurrent.TimeUnit

class BusinessRepository(@JvmField val graphQLService: GraphQLService) {
	@JvmField
	val summaryCache = HashMap<Long, String>()

	// At most 100 search results, each kept for one hour after it was written.
	@JvmField
	val searchCache: b<String, BusinessSearchResults> = c_2<String, BusinessSearchResults>().apply {
		c(100L)
		b(1L, TimeUnit.HOURS)
	}.a()
}
