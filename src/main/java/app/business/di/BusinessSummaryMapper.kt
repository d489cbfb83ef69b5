/*
 * Turns a GraphQL business summary response into the summary string by converting the value under
 * the lookup's response key to BusinessSummary and emitting its text.
 */
package app.business.di

import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.business.BusinessSummary
import com.veldavan.dal.network.services.business.BusinessSummaryLookup
import com.veldavan.dal.network.services.graphQL.QLResponse
import io.reactivex.functions.Function
import io.reactivex.Single
import timber.log.Timber

internal class BusinessSummaryMapper<T, R>(
		private val repository: BusinessRepository,
		private val lookup: BusinessSummaryLookup
) : Function<QLResponse, Single<String>> {
	override fun apply(response: QLResponse): Single<String> {
		return response.data?.getValue(lookup.responseKey).let { data ->
			if (data != null)
				Single.just(ApiClient.mapper.convertValue(data, BusinessSummary::class.java).businessSummary)
			else {
				// Errors a and b give the message "a::b", and a null errors list gives a null
				// message; the Throwable is logged before it fails the Single.
				Throwable(response.errors?.joinToString("::", transform = ErrorMessageMapper))
						.also { Timber.e(it) }
						.let { Single.error<String>(it) }
			}
		}
	}
}
