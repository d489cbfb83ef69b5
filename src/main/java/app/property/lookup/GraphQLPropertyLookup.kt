/*
 * Implements GraphQLLookup by posting the PropertyLookup through GraphQLService, with Property as
 * the type argument, and returning that QLResponse Single unchanged; the module builds each
 * instance through GraphQLServiceFactory.
 */
package app.property.lookup

import com.veldavan.dal.network.services.graphQL.GraphQLService
import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import io.reactivex.Single

class GraphQLPropertyLookup(private val graphQLService: GraphQLService) : GraphQLLookup {
    override fun lookup(lookup: PropertyLookup): Single<QLResponse> =
        graphQLService.postGraphQLLookup<Property>(lookup)
}
