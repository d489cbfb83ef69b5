/*
 * Describes a GraphQL placeSearch autocomplete query as a QLLookup. It supplies the query text
 * with a marker in its selection braces, the operation name and the response key. Its variables
 * are built from a PlaceTermInput.
 */
package com.veldavan.dal.network.services.placeSearch.models

import androidx.annotation.Keep

import com.veldavan.dal.network.services.graphQL.QLLookup

@Keep
class PlaceSearch(
    private val id: PlaceTermInput
) : QLLookup {

    // Protocol Requirements
    // ---------------------

    override val functionSignature = "query PlaceAutocompleteResults(\$id: PlaceTermInput!) {placeSearch(id: \$id) {$QUERY_DELIMITER}}"
    override val operationName: String = "PlaceAutocompleteResults"
    override val responseKey: String = "placeSearch"
    override val queryDelimiter: String = QUERY_DELIMITER

    /**
     * Puts all seven PlaceTermInput values under the single id key to match $id: PlaceTermInput!;
     * enums go in as enum objects, and the nullable values may be null.
     */
    override fun variables(): Map<String, Any> = mapOf("id" to mapOf(
            "term" to id.term,
            "placeType" to id.placeType,
            "latitude" to id.latitude,
            "longitude" to id.longitude,
            "buildingId" to id.buildingId,
            "addressLookupType" to id.addressLookupType,
            "sessiontoken" to id.sessiontoken
    ))

    companion object {
        // Uses the same marker string as PlaceLookup, placed inside the placeSearch selection
        // braces.
        const val QUERY_DELIMITER: String = "<<querystring>>"
    }
}
