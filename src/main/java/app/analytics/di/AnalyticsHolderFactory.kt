/*
 * Resolves the AnalyticsContract held in the Koin scope and wraps it in a new
 * AnalyticsContractHolder. As a factory, it builds a fresh holder on each request, and every
 * holder shares the one single contract.
 */
package app.analytics.di

import com.veldavan.dal.network.services.analytics.contracts.AnalyticsContract
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class AnalyticsHolderFactory(val scope: org.koin.core.scope.Scope)
	: Lambda<AnalyticsContractHolder>(1), Function1<org.koin.core.parameter.DefinitionParameters, AnalyticsContractHolder> {
	override fun invoke(context: org.koin.core.parameter.DefinitionParameters): AnalyticsContractHolder {
		val contract: AnalyticsContract = scope.get()
		return AnalyticsContractHolder(contract)
	}
}
