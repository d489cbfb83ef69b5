package app.business.di

import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.business.BusinessSummary
import com.veldavan.dal.network.services.business.BusinessSummaryLookup
import com.veldavan.dal.network.services.graphQL.QLResponse
import s0.a.e0.n
import s0.a.w
import v0.a.a.d

internal class BusinessSummaryMapper<T, R>(
		private val repository: BusinessRepository,
		private val lookup: BusinessSummaryLookup
) : n<QLResponse, w<String>> {
	override fun apply(response: QLResponse): w<String> {
		return response.data?.getValue(lookup.responseKey).let { data ->
			if (data != null)
				w.m(ApiClient.mapper.convertValue(data, BusinessSummary::class.java).businessSummary)
			else {
				Throwable(response.errors?.joinToString("::", transform = ErrorMessageMapper))
						.also { d.d(it) }
						.let { w.i<String>(it) }
			}
		}
	}
}
