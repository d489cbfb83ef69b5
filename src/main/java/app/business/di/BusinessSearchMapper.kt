/*
 * Turns a GraphQL response to a business search into a Single. The value under the lookup's
 * response key becomes BusinessSearchResults through ApiClient.mapper. When that value or the data
 * is null, the error messages are joined with "::", logged, and emitted as the error.
 */
package app.business.di

import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.business.BusinessLookup
import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.graphQL.QLResponse
import io.reactivex.functions.Function
import io.reactivex.Single
import timber.log.Timber

internal class BusinessSearchMapper<T, R>
(private val lookup: BusinessLookup) : Function<QLResponse, Single<BusinessSearchResults>> {
	override fun apply(response: QLResponse): Single<BusinessSearchResults> {
		return response.data?.getValue(lookup.responseKey).let { data ->
			if (data != null)
				Single.just(ApiClient.mapper.convertValue(data, BusinessSearchResults::class.java))
			else Single.error<BusinessSearchResults>(Throwable(response.errors?.joinToString("::", transform = ErrorMessageFunction))
					.also { Timber.e(it) }
			)
		}
	}
}
