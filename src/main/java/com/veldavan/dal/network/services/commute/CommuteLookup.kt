/*
 * Builds a GraphQL commute query between two coordinate pairs. The query text, operation name and
 * response key are fixed. variables() turns the CommuteInput into the nested map the query
 * expects.
 */
package com.veldavan.dal.network.services.commute

import androidx.annotation.Keep

import com.veldavan.dal.network.services.graphQL.QLLookup

@Keep
class CommuteLookup(private val input: CommuteInput) : QLLookup {

    companion object CommuteCompanion {
        const val QUERY_DELIMITER = "<<querystring>>"
    }

    /**
     * QUERY_DELIMITER is interpolated here, so the stored text holds the <<querystring>> token
     * inside the commute braces. The escaped dollars stay literal GraphQL variables.
     */
    override val functionSignature = "query CommuteResults(\$id: CommuteInput!) {commute(id: \$id) {$QUERY_DELIMITER}}"
    override val operationName = "Commute"
    override val responseKey = "commute"
    override val queryDelimiter = QUERY_DELIMITER

    /**
     * Nests the four coordinates under "id" to match the CommuteInput! argument.
     */
    override fun variables(): Map<String, Any> {
        return mapOf("id" to mapOf(
            "fromLatitude" to input.fromLatitude,
            "fromLongitude" to input.fromLongitude,
            "toLatitude" to input.toLatitude,
            "toLongitude" to input.toLongitude
        ))
    }
}
