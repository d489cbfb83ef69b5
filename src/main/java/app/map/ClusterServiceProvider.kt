/*
 * Resolves a SearchModel from the component's Koin container on every invocation, with function
 * supplying the definition parameters for that lookup.
 */
package app.map

import app.map.search.SearchModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ClusterServiceProvider(
        private val component: KoinComponent,
        private val name: String,
        qualifier: Qualifier?,
        private val function: Function0<*>) : Function0<SearchModel> {

    // The qualifier argument is not used; the lookup always passes null.
    private val qualifier: Qualifier? = null

    override fun invoke(): SearchModel {
        val koin = component.getKoin()
        // The cast hands function to Koin as the parameter definition, so whatever it produces is
        // what the SearchModel definition receives.
        return koin.get(SearchModel::class, qualifier, function as ParametersDefinition)
    }
}
