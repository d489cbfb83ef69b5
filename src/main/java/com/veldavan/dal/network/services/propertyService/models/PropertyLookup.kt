/*
 * Builds a GraphQL query named Property that looks up one property by identifier. The signature
 * holds placeholders for the variable declarations and the field selection. variables() merges
 * every provider's variables, then the identifier's map.
 */
package com.veldavan.dal.network.services.propertyService.models

import androidx.annotation.Keep

import app.template.vars.MapConvertible
import app.template.vars.VariableSettings

import com.veldavan.dal.common.VariableProvider
import com.veldavan.dal.network.services.graphQL.QLLookup

/**
 * A lookup request to the GraphQL endpoint, structured as a query on a property identifier.
 */

@Keep
class PropertyLookup(
        private val id: MapConvertible,
        private val variableProviders: List<VariableProvider> = emptyList()
) : QLLookup, VariableSettings {

    companion object {

        // Placeholders interpolated into the lookup string
        const val QUERY_DELIMITER = "<<querystring>>"
        const val VARIABLE_DELIMITER = "<<variables>>"
    }

    /**
     * Function signature of the query, holding the <<variables>> and <<querystring>> placeholders.
     */
    override val functionSignature: String = StringBuilder("query Property(").append(variableDelimiter).append(
            ")").append(" ").append(
            "{propertyLookup(id: \$id) {$QUERY_DELIMITER}}").toString()


    override val operationName: String = "Property"
    override val responseKey: String = "propertyLookup"

    override fun variables(): Map<String, Any> {
        val variables = HashMap<String, Any>()
        // Providers are merged in list order, so a later provider overwrites an earlier one's key.
        for (variableProvider in this@PropertyLookup.variableProviders) {
            variables.putAll(variableProvider.variables)
        }
        // Added last so the identifier's "id" entry overrides any provider key named "id".
        variables.putAll(id.toMap())
        return variables
    }

    /**
     * Declares the required $id that the signature's propertyLookup(id: $id) uses.
     */
    override val defaultVariables: MutableList<String>
        get() = mutableListOf("\$id: PropertyIdentifierInput!")

    override val queryDelimiter: String
        get() = QUERY_DELIMITER

    override val variableDelimiter: String
        get() = VARIABLE_DELIMITER
}
