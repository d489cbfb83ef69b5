/*
 * Describes a business search around given coordinates as a QLLookup. It supplies the GraphQL
 * query text, operation name and response key, plus variables built from the constructor values.
 */
package com.veldavan.dal.network.services.business

import androidx.annotation.Keep
import com.veldavan.dal.network.services.graphQL.QLLookup

@Keep
data class BusinessLookup(
        private val latitude: Float,
        private val longitude: Float,
        private val radius: Int = 16093,
        private val sortBy: String = "distance",
        private val limit: Int = 50
): QLLookup {

    companion object {
        const val QUERY_DELIMITER = "<<querystring>>"
    }
    /**
     * Because of the template, the QUERY_DELIMITER text sits inside the braces after business(id:
     * $id). The escaped \$ keeps $id literal in the query.
     */
    override val functionSignature = "query BusinessSearchResults(\$id: BusinessSearchInput!) {business(id: \$id) {$QUERY_DELIMITER}}"
    override val operationName = "Business"
    override val responseKey = "business"
    /**
     * All five values nest under one "id" key, matching the query's $id variable.
     */
    override fun variables(): Map<String, Any> = mapOf("id" to mapOf("latitude" to latitude, "longitude" to longitude, "radius" to radius, "sortBy" to sortBy, "limit" to limit))
    override val queryDelimiter: String
        get() = QUERY_DELIMITER
}
