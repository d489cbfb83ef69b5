/*
 * Holds one filter as read from JSON and turns its raw comma-separated values into display text,
 * summaries and typed API arguments. Before the API methods work, setSchemaItemForKey must
 * register a schema item per schema type, because key names, value types and argument generators
 * all come from that map. Optional JavaScript functions set through setupDisplayJSFunctions
 * replace the default display and summary formatting, and their declared input shape decides how
 * values are packed before evaluation. Argument generators return a JSON array of key/value
 * objects, which are converted to typed FilterKeyValue pairs.
 */
package com.veldavan.dal.network.services.bootstrap.models

import androidx.annotation.Keep
import app.calculator.viewmodel.ApiClient
import app.javascript.JavascriptEvaluator
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.bootstrap.enums.FilterControl
import com.veldavan.dal.network.services.bootstrap.enums.FormattingType
import com.veldavan.dal.network.services.bootstrap.enums.ValueType
import java.text.NumberFormat
import java.util.LinkedHashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Only constructor properties count in equals, hashCode and copy, so a copy starts with an empty
 * schema map and no JavaScript functions.
 */
@Keep
data class FilterDefinition(
    @JsonProperty("id") val id: String = "",
    @JsonProperty("displayable_title") val title: String = "",
    @JsonProperty("description_short") val shortDescription: String = "",
    @JsonProperty("value_list") val valueList: String = "",
    @JsonProperty("android_app_min_app_version") val minAppVersion: String = "",
    @JsonProperty("default_min") val defaultMin: String? = null,
    @JsonProperty("companion_item") val additionalQueries: String? = null,
    @JsonProperty("user_visible") private val userVisible: Boolean = false,
    @JsonProperty("control_type") val controlType: FilterControl = FilterControl.Unknown,
    @JsonProperty("control_customization") private val controlCustomizationJson: String? = null,
    @JsonProperty("block_fring_endpoint") val blockFringEndpoint: String? = null,
    @JsonProperty("formatting_type") val formattingType: FormattingType = FormattingType.Unknown,
    @JsonProperty("displayable_value_generator") val displayableValueJSKey: String? = null,
    @JsonProperty("summary_generator") val summaryJSKey: String? = null,
) {

    /**
     * The JSON is parsed on first access, so malformed customization text throws JSONException at
     * that point, not at construction.
     */
    private val controlCustomization: JSONObject? by lazy {
        this.controlCustomizationJson?.let { JSONObject(it) }
    }

    /**
     * Both stay null until setupDisplayJSFunctions runs, and the default formatting and summaries
     * are used until then.
     */
    private var displayableValueJS: JavascriptFunction? = null
    private var summaryJS: JavascriptFunction? = null
    /**
     * Empty until setSchemaItemForKey fills it, so API key lookups throw and conversions return
     * null for any schema type not yet registered.
     */
    private var schemaItems: MutableMap<FilterApiSchema.Type, FilterApiSchemaItem> = mutableMapOf()

    /**
     * Throws when the type has no schema item or its item has no prefix, so callers need the item
     * registered first.
     */
    fun apiKeyForSchemaType(type: FilterApiSchema.Type): String {
        val filterSchemaItem = this.schemaItems[type]
        filterSchemaItem?.apiKeyPrefix?.let {
            return it
        }
        throw Throwable("failed to find matching API key")
    }

    fun getMinApiKey(schemaType: FilterApiSchema.Type = FilterApiSchema.Type.GraphQl): String {
        // The prefix is appended unchanged, so a prefix of Price gives minPrice.
        return "min" + apiKeyForSchemaType(schemaType)
    }

    fun getMaxApiKey(schemaType: FilterApiSchema.Type = FilterApiSchema.Type.GraphQl): String {
        return "max" + apiKeyForSchemaType(schemaType)
    }

    /**
     * Only one quote is stripped from each end before splitting. For example, "1, 2,3" in quotes
     * gives [1, 2, 3], and an empty list string gives a single empty entry.
     */
    fun getValues(): List<String> {
        // first we must remove trailing and leading quotation//
        return this.valueList.removeSuffix("\"").removePrefix("\"").split(",").map { it.trim() }
    }

    fun isUserVisible(): Boolean {
        // A flagged filter stays hidden when its control is Unknown or MapPicker.
        return userVisible && controlType != FilterControl.Unknown && controlType != FilterControl.MapPicker
    }

    /*
      * Formatting
      */

    fun getFormattedValues(): List<String> {
        // A display function takes precedence over the formatting type, and each value is
        // evaluated separately, so the output lines up index by index with getValues.
        this.displayableValueJS?.let { displayJS ->
            return this.getValues().map {
                JavascriptEvaluator.evaluateValue(displayJS, it)
            }
        }
        if (this.formattingType == FormattingType.Dollar) {
            // Each value must parse as a float. 1500 becomes $1,500 because US grouping is used.
            return this.getValues().map {
                "$" + NumberFormat.getNumberInstance(Locale.US).format(it.toFloat())
            }
        }
        return this.getValues()
    }

    /**
     * Packs up to two values into a fixed min/max pair. Values left out become null, and more than
     * two values throw.
     */
    private fun formatTwoStringInput(input: List<String>): List<String?> {
        val arrNullable: MutableList<String?> = mutableListOf()
        arrNullable.addAll(input)

        when (input.count()) {
            0 -> {
                arrNullable.add(null)
                arrNullable.add(null)
            }
            1 -> {
                // A lone value on a max-only picker is taken as the maximum, so [5] becomes [null,
                // 5]. Other controls give [5, null].
                if (this.controlType == FilterControl.MaxOnlyPicker) {
                    arrNullable.add(0, null)
                } else {
                    arrNullable.add(null)
                }
            }
        }

        if (arrNullable.isEmpty()) {
            arrNullable.add(null)
            arrNullable.add(null)
        }

        if (arrNullable.size != 2) {
            throw Exception("Must pass in two values for ${this.summaryJS?.key ?: "unknown-api-key"}")
        }

        return arrNullable
    }

    /**
     * Raw values are matched against getValues and replaced by the formatted entry at the same
     * index. With values [100, 200] shown as [$100, $200], min 100 and max 200 give "$100 to
     * $200", min alone gives "$100 " with a trailing space, and max alone gives "to $200". A value
     * not in the list adds nothing.
     */
    private fun generateDefaultMinMaxSummary(minValue: String?, maxValue: String?): String {
        val values = this.getValues()
        val formattedValues = this.getFormattedValues()
        var minStr = ""
        var maxStr = ""

        if (minValue != null) {
            val foundIndex = values.indexOf(minValue)
            if (foundIndex != -1) {
                val valStr = formattedValues[foundIndex]
                minStr = valStr + " "
            }
        }
        if (maxValue != null) {
            val foundIndex = values.indexOf(maxValue)
            if (foundIndex != -1) {
                val valStr = formattedValues[foundIndex]
                maxStr = "to $valStr"
            }
        }

        return minStr + maxStr
    }

    fun getFormattedSummary(values: List<String>): String? {
        val summaryJS = this.summaryJS

        if (summaryJS == null) {
            // default summaries//
            when (values.count()) {
                1 -> return this.generateDefaultMinMaxSummary(values[0], null)
                2 -> return this.generateDefaultMinMaxSummary(values[0], values[1])
            }
            return ""
        }
        // custom summaries from JS//
        val arrNullable: MutableList<String?> = mutableListOf()
        arrNullable.addAll(values)
        // Starts empty, so an Unknown input shape returns an empty string, not null.
        var str: String? = ""

        when (summaryJS.input) {

            JavascriptInput.OneString -> {
                // No value becomes a single null argument, and more than one value throws.
                if (arrNullable.isEmpty()) {
                    arrNullable.add(null)
                }
                if (arrNullable.size != 1) {
                    throw Exception("Must pass in one values for ${summaryJS.key}")
                }
                str = JavascriptEvaluator.evaluateValue(summaryJS, arrNullable[0])
            }
            JavascriptInput.TwoString -> {
                val formattedValues = this.formatTwoStringInput(values)
                str = JavascriptEvaluator.evaluateMinMax(summaryJS, formattedValues[0], formattedValues[1])
            }
            JavascriptInput.StringArray -> {
                str = JavascriptEvaluator.evaluateValues(summaryJS, arrNullable.toTypedArray())
            }
            JavascriptInput.Unknown -> {}
        }
        return str
    }

    /*
      * Data Conversions
      */

    fun convertStringToApiType(value: String?, schemaType: FilterApiSchema.Type = FilterApiSchema.Type.GraphQl): Any? {
        // Returns null for a null value or an unregistered schema type. Number text that does not
        // parse throws NumberFormatException.
        if (value == null) { return null }
        val valueType = this.valueTypeForSchemaType(schemaType) ?: return null

        return when (valueType) {
            ValueType.FloatType -> value.toFloat() as Any
            ValueType.IntType -> value.toInt() as Any
            ValueType.StringType -> value
            else -> throw Exception("Unknown type: $valueType")
        }
    }

    fun convertStringsToApiTypes(
        values: List<String>,
        schemaType: FilterApiSchema.Type = FilterApiSchema.Type.GraphQl
    ): List<Any?> {
        return values.map {
            this.convertStringToApiType(it, schemaType)
        }
    }

    /*
      * Getting API Parameters
      */

    class FilterKeyValue(val key: String, val value: Any?)

    /**
     * Returns null when the schema type has no arguments generator, and an empty list when the
     * generator yields no usable output.
     */
    fun getFormattedArgs(values: List<String>, schemaType: FilterApiSchema.Type = FilterApiSchema.Type.GraphQl): List<FilterKeyValue>? {

        this.argumentsJSForSchemaType(schemaType)?.let { argumentsJS ->
            var str: String? = null

            when (argumentsJS.input) {
                JavascriptInput.OneString -> {
                    if (values.count() == 1 || values.count() == 2) {
                        // Only one or two values are accepted. The first value is evaluated, and
                        // the second is tried only when that evaluation gives null.
                        str = values.firstOrNull()?.let { JavascriptEvaluator.evaluateValue(argumentsJS, it) }
                            ?: values.getOrNull(1)?.let { JavascriptEvaluator.evaluateValue(argumentsJS, it) }
                    }
                }
                JavascriptInput.TwoString -> {
                    val formattedValues = this.formatTwoStringInput(values)
                    str = JavascriptEvaluator.evaluateMinMax(argumentsJS, formattedValues[0], formattedValues[1])
                }
                JavascriptInput.StringArray -> {
                    str = JavascriptEvaluator.evaluateValues(argumentsJS, values.toTypedArray<String?>())
                }
                JavascriptInput.Unknown -> {}
            }

            str?.let {
                when (argumentsJS.output) {
                    // A plain string result is not turned into arguments, and only an ObjectArray
                    // output produces key/value pairs.
                    JavascriptOutput.StringType -> return listOf()
                    JavascriptOutput.ObjectArray -> return this.convertJSONObjectStringToFilterValues(it, schemaType)
                    JavascriptOutput.Unknown -> return listOf()
                }
            }
            return listOf()
        }
        return null
    }

    fun getControlCustomizationString(key: String): String? {
        // Returns null when there is no customization. A key missing from present customization
        // throws JSONException from getString.
        return controlCustomization?.getString(key)
    }

    @Throws(JSONException::class)
    fun getControlCustomizationBoolean(key: String): Boolean {
        // Returns false only when there is no customization. A missing or non-boolean key still
        // throws.
        return controlCustomization?.getBoolean(key) ?: false
    }

    private fun convertJSONObjectStringToFilterValues(
        argString: String,
        schemaType: FilterApiSchema.Type = FilterApiSchema.Type.GraphQl
    ): List<FilterKeyValue> {
        // Expects a JSON array of objects with string key and value fields. Entries missing either
        // field are skipped below.
        val arrMap: ArrayList<HashMap<String, String>> = ApiClient.mapper.readValue(argString, StringMapListTypeReference())

        val returnArr: ArrayList<FilterKeyValue> = arrayListOf()

        // Min/max filters keep one pair per entry, in array order, with duplicate keys kept as
        // separate pairs.
        if (this.apiIsMinMax()) {
            for (item in arrMap) {
                val newKey: String = item["key"] ?: continue
                val strValue: String = item["value"] ?: continue
                val valueToAdd = this.convertStringToApiType(strValue, schemaType)

                valueToAdd?.let {
                    returnArr.addAll(listOf(FilterKeyValue(newKey, valueToAdd)))
                }
            }
        } else {
            // we need to put all equal keys into the same array //
            val newDict = LinkedHashMap<String, ArrayList<Any>>()
            for (item in arrMap) {
                val newKey: String = item["key"] ?: continue
                val strValue: String = item["value"] ?: continue
                val valueToAdd = this.convertStringToApiType(strValue, schemaType) ?: continue

                if (newDict.containsKey(newKey)) {
                    newDict[newKey]?.add(valueToAdd)
                } else {
                    val arr = arrayListOf<Any>(valueToAdd)
                    newDict[newKey] = arr
                }
            }

            for ((key, value) in newDict) {
                returnArr.addAll(listOf(FilterKeyValue(key, value)))
            }
        }

        return returnArr
    }

    private fun valueTypeForSchemaType(forKey: FilterApiSchema.Type): ValueType? {
        return this.schemaItems[forKey]?.apiType
    }

    private fun argumentsJSForSchemaType(forKey: FilterApiSchema.Type): JavascriptFunction? {
        return this.schemaItems[forKey]?.argumentsGenerator
    }

    fun setSchemaItemForKey(key: FilterApiSchema.Type, item: FilterApiSchemaItem) {
        this.schemaItems[key] = item
    }

    fun apiIsMinMax(): Boolean {
        // the first five declared control types use a min/max API
        return when (this.controlType.ordinal) {
            0, 1, 2, 3, 4 -> true
            5, 6, 7 -> false
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Either argument may be null, which brings back the default formatting for that part.
     */
    fun setupDisplayJSFunctions(displayableValueJS: JavascriptFunction?, summaryJS: JavascriptFunction?) {
        this.displayableValueJS = displayableValueJS
        this.summaryJS = summaryJS
    }
}
