/*
 * Koin definition that wraps the scope's GraphQLService in a new GraphQLPropertyLookup; it is
 * registered as a factory, so each resolution gets a fresh instance.
 */
package app.property.lookup

import com.veldavan.dal.network.services.graphQL.GraphQLService

@Suppress("ClassName")
class GraphQLServiceFactory(private val scope: org.koin.core.scope.Scope) : (org.koin.core.parameter.DefinitionParameters) -> GraphQLPropertyLookup {

    override operator fun invoke(p1: org.koin.core.parameter.DefinitionParameters): GraphQLPropertyLookup =
        GraphQLPropertyLookup(
            scope.get<GraphQLService>()
        )
}
