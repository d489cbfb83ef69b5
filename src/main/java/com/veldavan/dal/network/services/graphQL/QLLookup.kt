/*
 * Describes one GraphQL operation: a query template in which queryDelimiter is replaced by the
 * built query, plus the operation's own variables.
 */
package com.veldavan.dal.network.services.graphQL

interface QLLookup {
        val functionSignature: String
        val queryDelimiter: String
        val operationName: String
        val responseKey: String
        fun variables(): Map<String, Any>
}
