/*
 * Unwraps the Businesses value from search results, the final map step of a network search in
 * getBusinesses.
 */
package app.business.di

import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.business.Businesses
import io.reactivex.functions.Function

internal object SearchResultsExtractor : Function<BusinessSearchResults, Businesses> {
	override fun apply(results: BusinessSearchResults): Businesses {
		return results.results
	}
}
