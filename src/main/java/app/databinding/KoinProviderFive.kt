package app.databinding

import app.property.lookup.CachedPropertyRepository
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [CachedPropertyRepository] from Koin when invoked.
 */
class KoinProviderFive<T : Any>(private val component: KoinComponent, private val name: String, qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<T> {
    // The qualifier argument is ignored; the lookup is always unqualified.
    private val qualifier: Qualifier? = null
    /**
     * Lookup runs on every invoke, not at construction; T must match CachedPropertyRepository or
     * callers hit ClassCastException.
     */
    override operator fun invoke(): T = component.getKoin().get(CachedPropertyRepository::class, qualifier, parameters)
}
