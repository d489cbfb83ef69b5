/*
 * Holds the chosen values for one filter definition and turns them into API key/value pairs.
 * Incoming values are mapped back to raw values by resolveValue, which matches the raw list or the
 * formatted list at the same position, and getDisplayValues goes the other way. Every change
 * should go through updateSelectedValues, which stores the new list and, only when it differs,
 * pushes freshly built key/values into selectedValuesSubject. getKeyValues picks between
 * filter-supplied formatted args, a min/max pair, or one key carrying all values, and re-keys them
 * for non-GraphQL schemas.
 */
package app.filter.selection

import com.veldavan.dal.network.services.bootstrap.models.FilterApiSchema
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition
import com.veldavan.dal.network.services.bootstrap.models.FilterDefinition.FilterKeyValue
import com.veldavan.dal.network.services.spatialSearchService.models.FilterFormattedApiGetter
import io.reactivex.subjects.BehaviorSubject

class FilterSelection(val filter: FilterDefinition) : FilterFormattedApiGetter {
    /**
     * Both lists are read from the filter once, on first use, and cached for the life of this
     * object; the code treats them as parallel, so position i of one matches position i of the
     * other.
     */
    private val formattedValuesLazy = lazy { filter.getFormattedValues() }
    private val valuesLazy = lazy { filter.getValues() }

    /**
     * May hold nulls, e.g. ["100", null] for a range with only a lower bound; assigning directly
     * skips the subject, so subscribers are not told.
     */
    var selectedValues: List<String?> = emptyList()

    fun getId(): String {
        return filter.id
    }

    fun getValues(): List<String> {
        return valuesLazy.value
    }

    /**
     * Pairs with a null value are dropped, so an open range bound never reaches the request; keys
     * are the default GraphQL ones.
     */
    override val filterFormattedApi: List<Pair<String, Any>> get() {
        return getKeyValues().mapNotNull { filterKeyValue ->
            filterKeyValue.value?.let {
                Pair<String, Any>(
                    filterKeyValue.key,
                    it
                )
            }
        }
    }

    fun getFormattedValues() = formattedValuesLazy.value

    // Maps a raw or formatted value to its raw value, or null if it is not known to the filter
    fun resolveValue(value: String): String? {
        // Quotes are stripped only for the raw check, e.g. "\"3\"" resolves to "3" when "3" is a
        // raw value; the formatted lookup below uses the original string.
        val unquoted = value.replace("\"", "")
        return when {
            getValues().contains(unquoted) -> {
                unquoted
            }
            // A formatted match returns the raw value at the same index, e.g. formatted ["100k"]
            // with raw ["100000"] turns "100k" into "100000".
            getFormattedValues().indexOf(value).let { it > -1 } -> {
                getValues()[getFormattedValues().indexOf(value)]
            }
            else -> {
                null
            }
        }
    }

    fun getTitle(): String {
        return filter.title
    }

    fun getKeyValues(schemaType: FilterApiSchema.Type = FilterApiSchema.Type.GraphQl): List<FilterKeyValue> {
        var keyValues = mutableListOf<FilterKeyValue>()
        // A null result means the filter has no formatted form, and the selected values are mapped
        // directly in the branches below.
        val formattedArgs = filter.getFormattedArgs(selectedValues as List<String>)

        if (formattedArgs != null) {
            // Formatted args carry GraphQL keys; other schemas get their own keys
            val schemaArgs = if (schemaType == FilterApiSchema.Type.GraphQl) {
                formattedArgs
            } else if (isMinMax()) {
                val minApiKey = filter.getMinApiKey(schemaType)
                val minApiKeyForGraphql = filter.getMinApiKey(FilterApiSchema.Type.GraphQl)

                val maxApiKey = filter.getMaxApiKey(schemaType)
                val maxApiKeyForGraphql = filter.getMaxApiKey(FilterApiSchema.Type.GraphQl)

                // Only args keyed by the GraphQL min or max key survive, each renamed to this
                // schema's min or max key; any other arg is dropped.
                formattedArgs.mapNotNull {
                    when (it.key) {
                        minApiKeyForGraphql -> FilterKeyValue(minApiKey, it.value)
                        maxApiKeyForGraphql -> FilterKeyValue(maxApiKey, it.value)
                        else -> null
                    }
                }
            } else {
                // Every arg gets the same schema key, so several args yield several entries
                // sharing one key.
                filter.apiKeyForSchemaType(schemaType)
                    .let { apiKey ->
                        formattedArgs.map {
                            FilterKeyValue(
                                apiKey,
                                it.value
                            )
                        }
                    }
            }
            keyValues.addAll(schemaArgs)

        } else if (isMinMax()) {
            // A missing bound becomes null, e.g. ["2"] gives min "2" and max null; both entries
            // are still added.
            val minValue = selectedValues.getOrNull(0)
            val maxValue = selectedValues.getOrNull(1)

            keyValues.add(
                FilterKeyValue(
                    filter.getMinApiKey(schemaType),
                    filter.convertStringToApiType(minValue)
                )
            )
            keyValues.add(
                FilterKeyValue(
                    filter.getMaxApiKey(schemaType),
                    filter.convertStringToApiType(maxValue)
                )
            )
        } else {
            // All selected values go into a single entry under the schema's key.
            keyValues.add(
                FilterKeyValue(
                    filter.apiKeyForSchemaType(schemaType),
                    filter.convertStringsToApiTypes(selectedValues as List<String>)
                )
            )
        }

        return keyValues
    }

    fun getDisplayValues(): List<String?> {
        return selectedValues.map { value ->
            when {
                // Values with no raw match become null, keeping positions aligned with
                // selectedValues; the summary drops them.
                getValues().indexOf(value).let { it > -1 } -> {
                    getFormattedValues()[getValues().indexOf(value)]
                }
                else -> null
            }
        }
    }

    fun getFormattedSummary() = filter.getFormattedSummary(selectedValues as List<String>)

    fun isMinMax() = filter.apiIsMinMax()

    /**
     * Each bound is resolved on its own and an unknown or absent bound becomes null, so the list
     * always has two slots.
     */
    fun setRange(min: String?, max: String?) {
        updateSelectedValues(
            listOf(
                min?.let { resolveValue(it) },
                max?.let { resolveValue(it) })
        )
    }

    /**
     * A null value is inserted as is, while a non-null value that resolveValue cannot match is
     * ignored with no update. The index must lie in 0..size or the insert throws; e.g. ["a"] with
     * ("b", 0) becomes ["b", "a"].
     */
    fun addSelectedValue(value: String?, index: Int? = null) {
        val indexInsert = index ?: selectedValues.size
        value?.let {
            val resolvedValue = resolveValue(it)
            if (resolvedValue == null) return
            updateSelectedValues(selectedValues.toMutableList().also { list ->
                list.add(indexInsert, resolvedValue)
            })
        } ?: updateSelectedValues(selectedValues.toMutableList().also { list ->
            list.add(indexInsert, value)
        })
    }

    /**
     * Unlike addSelectedValue, unresolvable values are kept unchanged rather than dropped.
     */
    fun addSelectedValues(values: List<String?>, replace: Boolean = true) {
        val resolvedValues = values.map {
            if (it != null) {
                resolveValue(it) ?: it
            } else it
        }
        if (replace) {
            updateSelectedValues(resolvedValues)
        } else {
            updateSelectedValues(selectedValues.toMutableList().also { it.addAll(resolvedValues) })
        }
    }

    fun updateSelectedValues(values: List<String?>) {
        // List equality stops a repeat emission when the same contents are set again.
        if (selectedValues != values) {
            selectedValues = values
            selectedValuesSubject.onNext(getKeyValues())
        }
    }

    /**
     * Replays the latest key/values to each new subscriber; it starts empty rather than with the
     * key/values of the initial selection.
     */
    val selectedValuesSubject = BehaviorSubject.createDefault<List<FilterKeyValue>>(listOf())

    /**
     * Equality covers only filter id and selected values, not the cached lists or the subject.
     */
    override fun equals(other: Any?) =
        if (other is FilterSelection) filter.id == other.filter.id && selectedValues == other.selectedValues else false
}
