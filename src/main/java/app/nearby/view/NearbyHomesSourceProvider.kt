/*
 * Acts as a function that resolves a NearbyHomesSource from the Koin instance behind scope on each
 * call, forwarding the caller's parameter block.
 */
package app.nearby.view

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.nearby.spatial.NearbyHomesSource

class NearbyHomesSourceProvider(val scope: KoinComponent, val name: String, qualifier: Qualifier?, val block: ParametersDefinition?) : () -> NearbyHomesSource {
    // The qualifier is always looked up as null
    val parameters: Qualifier? = null

    override fun invoke(): NearbyHomesSource {
        return scope.getKoin().get(NearbyHomesSource::class, parameters, block)
    }
}
