package app.property.lookup

import com.veldavan.dal.network.services.graphQL.QLResponse
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import s0.a.w

interface GraphQLLookup {
    fun lookup(propertyLookup: PropertyLookup): w<QLResponse>
}
