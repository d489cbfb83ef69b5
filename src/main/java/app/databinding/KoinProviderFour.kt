package app.databinding

import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [AnalyticsUtility] from Koin when invoked.
 */
class KoinProviderFour<T : Any>(private val component: KoinComponent, private val name: String, qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<T> {
    // The qualifier argument is ignored; the lookup is always unqualified.
    private val qualifier: Qualifier? = null
    /**
     * Lookup runs on every invoke, not at construction; T must match AnalyticsUtility or callers
     * hit ClassCastException.
     */
    override operator fun invoke(): T = component.getKoin().get(AnalyticsUtility::class, qualifier, parameters)
}
