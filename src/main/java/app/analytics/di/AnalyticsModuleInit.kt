package app.analytics.di

import com.veldavan.dal.network.services.analytics.contracts.AnalyticsContract
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object AnalyticsModuleInit : Lambda(1), Function1<v.a.c.a.a, Unit> {
	override fun invoke(scope: v.a.c.a.a) {
		// The contract is registered as a single instance, its holder as a factory.
		val contractFactory = AnalyticsContractFactory(scope)
		val singleKind = v.a.c.b.c_2.Single
		val contractDefinition = v.a.c.b.b("", AnalyticsContract::class, null, null, singleKind,
				false, false, null, contractFactory, 140)
		scope.a_4.add(contractDefinition)
		val holderFactory = AnalyticsHolderFactory(scope)
		val factoryKind = v.a.c.b.c_2.Factory
		val holderDefinition = v.a.c.b.b("", AnalyticsContractHolder::class, null, null, factoryKind,
				false, false, null, holderFactory, 140)
		scope.a_4.add(holderDefinition)
	}
}
