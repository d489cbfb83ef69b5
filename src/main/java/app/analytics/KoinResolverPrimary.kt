package app.analytics

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import app.analytics.di.AnalyticsContractHolder

class KoinResolverPrimary(
    private val koinComponent: KoinComponent,
    val name: String,
    qualifier: Qualifier?,
    val parameters: ParametersDefinition
) : () -> Any? {

    // The qualifier argument is not kept; lookups always go out without one.
    val qualifier1: Qualifier? = null

    /**
     * The name and the caller's qualifier play no part. Each call looks up AnalyticsContractHolder
     * with the stored parameters.
     */
    override fun invoke(): Any? {
        return koinComponent.getKoin()
            .get(AnalyticsContractHolder::class, qualifier1, parameters)
    }
}
