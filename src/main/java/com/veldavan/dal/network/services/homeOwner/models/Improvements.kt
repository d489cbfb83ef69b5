/*
 * Holds the improvement estimates for four kinds of change. Bath, beds and addition each carry a
 * variable placeholder on their additionalSqFt attribute, while pool has none. The nested
 * VariableGenerator supplies the values for those placeholders, keyed by the field name joined to
 * the attribute with an underscore.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.common.VariableProvider
import com.veldavan.dal.network.services.graphQL.QLModel
import com.veldavan.dal.network.services.graphQL.QLProperty
import com.veldavan.dal.network.services.graphQL.QLVariablePlaceholder

/**
 * Represents possible improvement information for an owned property
 */
@Keep
data class Improvements(
    @QLProperty @QLVariablePlaceholder(
        attribute = "additionalSqFt",
        type = "Int!"
    ) @JsonProperty val bath: Improvement?,

    @QLProperty @QLVariablePlaceholder(
        attribute = "additionalSqFt",
        type = "Int!"
    ) @JsonProperty val beds: Improvement?,

    @QLProperty @QLVariablePlaceholder(
        attribute = "additionalSqFt",
        type = "Int!"
    ) @JsonProperty val addition: Improvement?,

    @QLProperty @JsonProperty val pool: Improvement?
) : QLModel {

    /**
     * Every argument defaults to null, and a null argument leaves its variable out of the map.
     */
    @Keep
    class VariableGenerator(
        private val bathsAdditionalSqFt: Int? = null,
        private val bedsAdditionalSqFt: Int? = null,
        private val additionalSqFt: Int? = null

    ) : VariableProvider {
        /**
         * Builds a new map on every read, adding only the non-null sizes. For example,
         * VariableGenerator(bedsAdditionalSqFt = 200) yields {"beds_additionalSqFt": 200}, and no
         * arguments yields an empty map.
         */
        override val variables: HashMap<String, Any> get() {
            val possibleVariables = hashMapOf<String, Any>()

            bathsAdditionalSqFt?.let {
                possibleVariables["bath_additionalSqFt"] = it
            }

            bedsAdditionalSqFt?.let {
                possibleVariables["beds_additionalSqFt"] = it
            }

            additionalSqFt?.let {
                possibleVariables["addition_additionalSqFt"] = it
            }

            return possibleVariables
        }
    }
}
