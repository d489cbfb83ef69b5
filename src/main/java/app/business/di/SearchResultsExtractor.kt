package app.business.di

import com.veldavan.dal.network.services.business.BusinessSearchResults
import s0.a.e0.n

internal object SearchResultsExtractor : n<BusinessSearchResults, Any> {
	override fun apply(results: BusinessSearchResults): Any {
		return results.results
	}
}
