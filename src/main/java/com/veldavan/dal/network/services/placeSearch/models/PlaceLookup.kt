/*
 * Builds a GraphQL placeLookup query for one place id, supplying the query text, operation name,
 * response key and variables through QLLookup.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep

import com.veldavan.dal.network.services.graphQL.QLLookup

@Keep
class PlaceLookup(
    private val id: PlaceIdInput
) : QLLookup {

    // Protocol Requirements
    override val functionSignature = "query PlaceLookupResult(\$id: PlaceIdInput!) {placeLookup(id: \$id) {$QUERY_DELIMITER}}"
    override val operationName: String = "PlaceLookupResult"
    override val responseKey: String = "placeLookup"
    override val queryDelimiter: String = QUERY_DELIMITER
    /**
     * Nests placeId and sessiontoken under the id key to match the $id: PlaceIdInput! argument;
     * sessiontoken may be null.
     */
    override fun variables(): Map<String, Any> = mapOf("id" to mapOf("placeId" to id.placeId, "sessiontoken" to id.sessiontoken))

    companion object {
        // Sits inside the selection braces of functionSignature and is also exposed as
        // queryDelimiter, so both refer to the same marker.
        const val QUERY_DELIMITER: String = "<<querystring>>"
    }
}
