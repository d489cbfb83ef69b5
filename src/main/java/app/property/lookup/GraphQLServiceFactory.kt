package app.property.lookup

import com.veldavan.dal.network.services.graphQL.GraphQLService

@Suppress("ClassName")
class GraphQLServiceFactory(private val scope: v.a.c.a.a) : (v.a.a.e.a) -> GraphQLPropertyLookup {

    override operator fun invoke(p1: v.a.a.e.a): GraphQLPropertyLookup =
        GraphQLPropertyLookup(
            scope.f.a.c(v.a.a.a.g("", GraphQLService::class, null, v.a.a.e.b.c)) as GraphQLService
        )
}
