/*
 * Acts as a function that fetches a CachedPropertyRepository from the Koin container reached
 * through scope each time it is invoked, passing along the optional parameter block.
 */
package app.nearby.view

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.property.lookup.CachedPropertyRepository

class CachedPropertyRepositoryProvider(val scope: KoinComponent, val name: String, qualifier: Qualifier?, val block: ParametersDefinition?) : () -> CachedPropertyRepository {
    // The qualifier is always looked up as null
    val parameters: Qualifier? = null

    override fun invoke(): CachedPropertyRepository {
        return scope.getKoin().get(CachedPropertyRepository::class, parameters, block)
    }
}
