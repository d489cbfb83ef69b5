/*
 * Resolves the street view URL provider from a component's Koin container each time it is invoked.
 */
package app.melbevio.preview.adapter

import com.veldavan.dal.network.services.streetView.StaticMapImageService as StreetViewUrlProvider
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class KoinResolveFunction (
    private val component: KoinComponent,
    private val name: String,
    qualifier: Qualifier?,
    private val function: ParametersDefinition?
    ): Function0<StreetViewUrlProvider> {
    // The qualifier argument is not kept; the lookup always runs without one.
    private val qualifier: Qualifier? = null

    override fun invoke(): StreetViewUrlProvider {
        // Fetches the container at call time, not at construction.
        val koin: Koin = component.getKoin()
        // Looks up by type alone and passes the stored parameters definition so Koin can build the
        // provider with them.
        return koin.get(StreetViewUrlProvider::class, qualifier, function)

    }
}
