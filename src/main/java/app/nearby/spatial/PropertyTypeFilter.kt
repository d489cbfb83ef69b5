/*
 * Adapts a bootstrap filter definition to the spatial search filter format as a single pair: the
 * definition's GraphQL API key and its values.
 */
package app.nearby.spatial

import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter

class PropertyTypeFilter(
    private val definition: FilterDefinition
) : FilterFormattedApiGetter {
    /**
     * It is recomputed on every read, since the getter has no backing field.
     */
    override val filterFormattedApi: List<Pair<String, Any>> get() {
        val filterApi = definition.apiKeyForSchemaType(FilterApiSchema.Type.GraphQl)
        return listOf(
            filterApi to definition.getValues()
        )
    }
}
