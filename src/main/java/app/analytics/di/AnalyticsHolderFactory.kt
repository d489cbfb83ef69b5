package app.analytics.di

import com.veldavan.dal.network.services.analytics.contracts.AnalyticsContract
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AnalyticsHolderFactory(val scope: v.a.c.a.a)
	: Lambda(1), Function1<v.a.a.e.a, AnalyticsContractHolder> {
	override fun invoke(context: v.a.a.e.a): AnalyticsContractHolder {
		val contract: AnalyticsContract = scope.f.a.c(v.a.a.a.g("", AnalyticsContract::class, null, v.a.a.e.b.c))
		return AnalyticsContractHolder(contract)
	}
}
