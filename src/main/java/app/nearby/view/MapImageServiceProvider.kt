/*
 * Works as a deferred lookup of the static map image service, imported here as
 * StreetViewUrlProvider, asking Koin through scope on every invocation and forwarding the caller's
 * parameter block.
 */
package app.nearby.view

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.veldavan.dal.network.services.streetView.StaticMapImageService as StreetViewUrlProvider

class MapImageServiceProvider(val scope: KoinComponent, val name: String, qualifier: Qualifier?, val block: ParametersDefinition?) : () -> StreetViewUrlProvider {
    // The qualifier is always looked up as null
    val parameters: Qualifier? = null

    override fun invoke(): StreetViewUrlProvider {
        return scope.getKoin().get(StreetViewUrlProvider::class, parameters, block)
    }
}
