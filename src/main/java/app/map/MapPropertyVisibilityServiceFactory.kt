/*
 * Looks up a MapPropertyVisibilityService through the component's Koin instance on every
 * invocation, forwarding function as the parameters used for that definition. No instance is
 * cached in this class, so repeated calls repeat the container lookup.
 */
package app.map

import com.veldavan.veldavan.common.modules.mapProperties.MapPropertyVisibilityService
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MapPropertyVisibilityServiceFactory(
        private val component: KoinComponent,
        private val name: String,
        qualifier: Qualifier?,
        private val function: Function0<*>) : Function0<MapPropertyVisibilityService> {

    // The qualifier argument is not used; the lookup always passes null.
    private val qualifier: Qualifier? = null

    override fun invoke(): MapPropertyVisibilityService {
        val koin = component.getKoin()
        // Koin receives the cast function as the parameter definition for the service.
        return koin.get(MapPropertyVisibilityService::class, qualifier, function as ParametersDefinition)
    }
}
