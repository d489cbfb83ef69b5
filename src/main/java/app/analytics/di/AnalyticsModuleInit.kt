package app.analytics.di

import com.veldavan.dal.network.services.analytics.contracts.AnalyticsContract
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

/**
 * Declarations run when the module is built; the contract itself is created only when first
 * requested.
 */
object AnalyticsModuleInit : Lambda<Unit>(1), Function1<Module, Unit> {
	override fun invoke(scope: Module) {
		// The contract is registered as a single instance, its holder as a factory.
		scope.single<AnalyticsContract> { AnalyticsContractFactory(this)(it) }
		scope.factory<AnalyticsContractHolder> { AnalyticsHolderFactory(this)(it) }
	}
}
