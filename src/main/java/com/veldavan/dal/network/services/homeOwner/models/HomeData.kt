/*
 * Holds one home record that Jackson builds from JSON, with @JsonProperty mapping snake_case keys
 * onto constructor properties. Most fields are nullable, so callers must handle absent values.
 * loanTerm sits outside the constructor and is set separately after construction.
 */
package com.veldavan.dal.network.services.homeOwner.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.veldavan.dal.network.services.mortgage.LoanTerm
import java.util.Date

@Keep
data class HomeData(
    @JsonProperty("address_id")
    val addressId: Long,
    val slug: String,
    @JsonProperty("baths_full")
    val baths: Int?,
    @JsonProperty("baths_partial")
    val partialBaths: Int?,
    val beds: Int?,
    val created: Date?,
    val id: String,
    @JsonProperty("living_area")
    val livingArea: Int?,
    @JsonProperty("lockout_date")
    val lockoutDate: Date?,
    @JsonProperty("lot_size")
    val lotSize: Float?,
    val principal: Float?,
    val rate: Float?,
    @JsonProperty("room_count")
    val roomCount: Int?,
    @JsonProperty("sale_date")
    val saleDate: Date?,
    @JsonProperty("sale_price")
    val salePrice: Float?,
    val terms: String?,
    val updated: Date?,
    val verified: Boolean = false,
    @JsonProperty("failed_count")
    val failedCount: Int?
) {
    /**
     * Declared in the body rather than the constructor, so the data-class equals, hashCode, copy
     * and component functions ignore it. A copy() therefore starts with loanTerm null, and it must
     * be set again.
     */
    var loanTerm: LoanTerm? = null

    /**
     * Lists every constructor property in declaration order but leaves out loanTerm. The output
     * matches the set of fields that take part in equality.
     */
    override fun toString() = buildString {
        append("HomeData(")
        append("addressId=$addressId, ")
        append("slug=$slug, ")
        append("baths=$baths, ")
        append("partialBaths=$partialBaths, ")
        append("beds=$beds, ")
        append("created=$created, ")
        append("id=$id, ")
        append("livingArea=$livingArea, ")
        append("lockoutDate=$lockoutDate, ")
        append("lotSize=$lotSize, ")
        append("principal=$principal, ")
        append("rate=$rate, ")
        append("roomCount=$roomCount, ")
        append("saleDate=$saleDate, ")
        append("salePrice=$salePrice, ")
        append("terms=$terms, ")
        append("updated=$updated, ")
        append("verified=$verified, ")
        append("failedCount=$failedCount")
        append(")")
    }
}
