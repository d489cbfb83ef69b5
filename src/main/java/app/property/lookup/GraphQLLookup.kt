/*
 * Abstraction over the GraphQL call that CachedPropertyRepository uses to get the raw response for
 * a property lookup.
 */
package app.property.lookup

import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import io.reactivex.Single

interface GraphQLLookup {
    fun lookup(propertyLookup: PropertyLookup): Single<QLResponse>
}
