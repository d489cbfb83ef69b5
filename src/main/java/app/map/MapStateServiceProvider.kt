/*
 * Asks the component's Koin container for a MapStateService whenever it is invoked, with function
 * as the parameter definition. The class keeps no reference to the returned service between calls.
 */
package app.map

import com.veldavan.dal.network.services.tiles.MapStateService
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MapStateServiceProvider(
        private val component: KoinComponent,
        private val name: String,
        qualifier: Qualifier?,
        private val function: Function0<*>) : Function0<MapStateService> {

    // The qualifier argument is not used; the lookup always passes null.
    private val qualifier: Qualifier? = null

    override fun invoke(): MapStateService {
        val koin = component.getKoin()
        // The cast lets Koin treat function as the definition parameters for this lookup.
        return koin.get(MapStateService::class, qualifier, function as ParametersDefinition)
    }
}
