/*
 * Parses the bundled bootstrap JSON once, at construction, into lookups for filter definitions.
 * Construction indexes filters by id, wires named JavaScript functions into filters and API schema
 * items, and indexes filters by schema API key prefix. getFilterDef searches those indexes in
 * turn, and getStaticDefinition reads string values from the bootstrap's static definitions.
 */
package com.veldavan.dal.network.services.bootstrap

import android.content.Context

import androidx.annotation.Keep

import com.veldavan.veldavan.R
import app.calculator.viewmodel.ApiClient
import app.util.readRawResource

import com.veldavan.dal.network.services.bootstrap.models.Bootstrap
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchemaItem
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.dal.network.services.bootstrap.models.JavascriptFunction

@Keep
class BootstrapService(context: Context) {

    val rawBootstrapString: String
    val bootstrap: Bootstrap
    val filtersById: Map<String, FilterDefinition>
    /**
     * Maps each schema item's apiKeyPrefix to its filter; only setFilterApiSchemaRelationships
     * fills it.
     */
    val filtersByApiKey: Map<String, FilterDefinition>
    val propertyTypeFilterId: String
    val listingStatusFilterId: String
    val listingStatusForSale: String

    val allFilterDefinitions: List<FilterDefinition>
        get() = bootstrap.filterDefinitions

    init {
        // The steps below must run in this order: bootstrap has to be assigned before either
        // helper runs, because setFilterApiSchemaRelationships reads it through
        // getStaticDefinition.
        rawBootstrapString = readRawResource(context, R.raw.bundled_bootstrap)
        bootstrap = ApiClient.mapper.readValue<Bootstrap>(rawBootstrapString, BootstrapTypeReference())
        // When two definitions share an id, associateBy keeps the last one.
        filtersById = bootstrap.filterDefinitions
            .associateBy { it.id }

        val javascriptFunctionsLUT = bootstrap.javascriptFunctions
            .associateBy { it.key }

        setFilterDefRelationship(bootstrap.filterDefinitions, javascriptFunctionsLUT)
        filtersByApiKey = setFilterApiSchemaRelationships(
            bootstrap.filterApiSchemas, filtersById, javascriptFunctionsLUT
        )

        // A missing key gives an empty string, and a present value that isn't a String throws
        // ClassCastException.
        propertyTypeFilterId = bootstrap.staticDefinitions[FILTER_ID_PROPERTY_TYPE] as String? ?: ""
        listingStatusFilterId = bootstrap.staticDefinitions[FILTER_ID_LISTING_STATUS] as String? ?: ""
        listingStatusForSale = bootstrap.staticDefinitions[FILTER_ID_LISTING_STATUS_FOR_SALE] as String? ?: ""
    }

    /**
     * Links each field of each schema to the filter named by its filterId; fields naming no known
     * filter still get their arguments generator.
     */
    private fun setFilterApiSchemaRelationships(apiSchemas: List<FilterApiSchema>,
                                                filtersById: Map<String, FilterDefinition>,
                                                javascriptFunctionsLUT: Map<String, JavascriptFunction>): Map<String, FilterDefinition> {
        // The static definitions map each type's identifyingKey to the apiId that a schema of that
        // type carries.
        val graphQLDefKey = getStaticDefinition(FilterApiSchema.Type.GraphQl.identifyingKey)
        val savedSearchDefKey = getStaticDefinition(FilterApiSchema.Type.SavedSearch.identifyingKey)
        val filtersByApiKeyLUT = mutableMapOf<String, FilterDefinition>()

        fun linkSchemaItemToFilter(filter: FilterDefinition, item: FilterApiSchemaItem, schema: FilterApiSchema) {
            // A schema whose apiId matches neither key sets no schema item, but its item is still
            // indexed below.
            when (schema.apiId) {
                graphQLDefKey -> {
                    filter.setSchemaItemForKey(FilterApiSchema.Type.GraphQl, item)
                }
                savedSearchDefKey -> {
                    filter.setSchemaItemForKey(FilterApiSchema.Type.SavedSearch, item)
                }
            }
            // Items that share an apiKeyPrefix overwrite one another, so the last linked filter
            // wins.
            filtersByApiKeyLUT[item.apiKeyPrefix] = filter
        }

        apiSchemas.forEach { schema ->
            schema.fields.forEach { schemaItem ->
                schemaItem.setupArgumentsGenerator(javascriptFunctionsLUT[schemaItem.argumentsGeneratorKey])
                filtersById[schemaItem.filterId]?.apply {
                    linkSchemaItemToFilter(this, schemaItem, schema)
                }
            }
        }

        return filtersByApiKeyLUT
    }

    private fun setFilterDefRelationship(filterDefs: List<FilterDefinition>, javascriptFunctionsLUT: Map<String, JavascriptFunction>) {
        filterDefs.forEach { it ->
            it.setupDisplayJSFunctions(
                javascriptFunctionsLUT[it.displayableValueJSKey],
                javascriptFunctionsLUT[it.summaryJSKey]
            )
        }
    }

    /**
     * Tries id, then API key, then both again after stripping a leading "min" and then "max". For
     * example, "minPrice" misses both maps, becomes "Price", and resolves if a filter has that id
     * or key. Returns null if all four lookups miss.
     */
    fun getFilterDef(id: String): FilterDefinition? {

        val filter = filtersById[id]
        if (filter != null) {
            return filter
        }

        // If this filterDef wasn't found in the lookup, maybe this is an API key of an actual filterDef
        val filterByApiKey = filtersByApiKey[id]
        if (filterByApiKey != null) {
            return filterByApiKey
        }

        // The prefixes are stripped in sequence, so "minmaxArea" becomes "Area".
        val strippedKey = id.removePrefix("min").removePrefix("max")

        val filterByStrippedKey = filtersById[strippedKey]
        if (filterByStrippedKey != null) {
            return filterByStrippedKey
        }
        val filterByStrippedKeyApiKey = filtersByApiKey[strippedKey]
        if (filterByStrippedKeyApiKey != null) {
            return filterByStrippedKeyApiKey
        }

        return null
    }

    fun getStaticDefinition(key: String): String? {
        return bootstrap.staticDefinitions[key] as String?
    }

    /**
     * The three FILTER_ID keys are looked up in the bootstrap's static definitions during init.
     */
    companion object {
        const val SPATIAL_QUERY_SIGNATURE_TAG = "spatial_search_query_signature"
        const val FILTER_ID_PROPERTY_TYPE = "property_type_filter_id"
        const val FILTER_ID_LISTING_STATUS = "listing_status_filter_id"
        const val FILTER_ID_LISTING_STATUS_FOR_SALE = "listing_status_on_market"

        const val SPATIAL_QUERY_DELIMITER = "spatial_search_fields_delimiter"
    }
}
