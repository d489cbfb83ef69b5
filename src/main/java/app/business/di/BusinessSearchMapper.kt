package app.business.di

import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.business.BusinessLookup
import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.graphQL.QLResponse
import s0.a.e0.n
import s0.a.w
import v0.a.a.d

internal class BusinessSearchMapper<T, R>
(private val lookup: BusinessLookup) : n<QLResponse, w<BusinessSearchResults>> {
	override fun apply(response: QLResponse): w<BusinessSearchResults> {
		return response.data?.getValue(lookup.responseKey).let { data ->
			if (data != null)
				w.m(ApiClient.mapper.convertValue(data, BusinessSearchResults::class.java))
			else w.i<BusinessSearchResults>(Throwable(response.errors?.joinToString("::", transform = ErrorMessageFunction))
					.also { d.d(it) }
			)
		}
	}
}
