/*
 * Describes a GraphQL lookup for the business summary of one address, keyed by the numeric address
 * id passed in. The query and response both use the key propertyLookup.
 */
package com.veldavan.dal.network.services.business

import androidx.annotation.Keep

import com.veldavan.dal.network.services.graphQL.QLLookup

@Keep
data class BusinessSummaryLookup(private val addressId : Long) : QLLookup {

    companion object BusinessSummaryCompanion {
        const val QUERY_DELIMITER = "<<querystring>>"
    }

    /**
     * The escaped dollar keeps a literal $id in the query text, which variables() supplies.
     */
    override val functionSignature = "query { propertyLookup(id: {addressId: \$id}) { businessSummary }}"
    override val operationName = "propertyLookup"
    override val responseKey = "propertyLookup"
    override val queryDelimiter = QUERY_DELIMITER
    override fun variables(): Map<String, Any> {
        return mapOf("id" to addressId)
    }
}
