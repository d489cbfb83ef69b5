/*
 * Combines a property record with its optional homeData so callers can read one value per
 * attribute. Each room, area and sale getter prefers the homeData value and otherwise falls back
 * to the property's living space, site or transfer history. Sale date and sale price use the
 * newest transfer whose event type is PURCHASE, found by sorting newest first. Loan values come
 * only from homeData. Because homeData is a var and every getter reads it at call time, replacing
 * it changes all derived values at once.
 */
package com.veldavan.dal.network.services.homeOwner.models

import com.veldavan.dal.network.services.propertyService.enums.TransferEventType
import com.veldavan.dal.network.services.propertyService.models.Transfer

import java.util.Date

import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Represents a [HomeOwnerProperty] combined with its possible [HomeData]
 */
@androidx.annotation.Keep
data class HomeOwnerPropertyModel(
    val property: HomeOwnerProperty,
    var homeData: HomeData?
) {

    /**
     * Swapping the arguments to compareValues sorts in descending date order; compareValues ranks
     * null below any date, so transfers without a date sort last. Elements that are not Transfer
     * throw on the cast.
     */
    private class NewestTransferFirstForPriceComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int =
            compareValues((second as Transfer).transferDate, (first as Transfer).transferDate)
    }

    /**
     * Gives the same ordering as the price comparator; saleDate uses this one.
     */
    private class NewestTransferFirstComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int =
            compareValues((second as Transfer).transferDate, (first as Transfer).transferDate)
    }

    // interest rate
    val interestRate: Float?
        get() = homeData?.rate

    // has refinance info
    val hasRefinanceInfo: Boolean
        get() = this.interestRate != null && this.loanAmount != null && this.loanTerm != null

    // loan amount
    val loanAmount: Int?
        get() = homeData?.principal?.toInt()

    /**
     * Uses roundToInt, which rounds, while loanAmount uses toInt, which truncates: a principal of
     * 249999.6 gives 250000 here but 249999 from loanAmount. A missing homeData or principal gives
     * DEFAULT_LOAN_AMOUNT.
     */
    fun getLoanAmountWithDefault(): Int {
        val loanAmount = homeData?.principal?.roundToInt() ?: DEFAULT_LOAN_AMOUNT
        return loanAmount
    }

    // loan term
    val loanTerm: String?
        get() = homeData?.terms

    // beds
    val bedrooms: Int?
        get() {
            val bedsDataAvm = this.homeData?.beds
            if (bedsDataAvm != null) return bedsDataAvm
            // A null homeData or null beds falls back to the property's bedroom count, which may
            // also be null.
            return this.property.livingSpace?.bedrooms?.count
        }

    // baths
    val baths: Int?
        get() {
            val bathsAvm = this.homeData?.baths
            if (bathsAvm != null) return bathsAvm

            // default to bathrooms from living space
            return this.property.livingSpace?.bathrooms?.summaryCount?.toInt()
        }

    // partial baths
    val partialBaths: Int?
        get() {
            val partialBathsAvm = this.homeData?.partialBaths?.toInt()
            if (partialBathsAvm != null) return partialBathsAvm

            // With no bathroom summary at all, the result is null rather than 0.
            val baths = this.property.livingSpace?.bathrooms?.summaryCount
                ?.toFloat()
                ?: return null

            // a fractional bathroom count means one partial bath
            return if ((baths == floor(baths))) {
                0
            } else {
                1
            }
        }

    // total rooms
    val totalRooms: Int?
        get() {
            val totalRoomsAvm = this.homeData?.roomCount
            if (totalRoomsAvm != null) return totalRoomsAvm

            // default to rooms amount from living space
            return this.property.livingSpace?.numberOfRooms
        }

    // living area
    val livingArea: Int?
        get() {
            val livingAreaAvm = this.homeData?.livingArea
            if (livingAreaAvm != null) return livingAreaAvm

            // default to living area from living space
            return this.property.livingSpace?.livingArea
        }

    // lot size
    val lotSize: Float?
        get() {
            val lotSizeAvm = this.homeData?.lotSize
            if (lotSizeAvm != null) return lotSizeAvm

            // default to lot size from site area
            return this.property.site?.area
        }

    // sale date
    val saleDate: Date?
        get() {
            val saleDateAvm = this.homeData?.saleDate
            if (saleDateAvm != null) return saleDateAvm
            // Transfers are consulted only when homeData has no saleDate. Non-purchase events are
            // ignored. A null, empty or purchase-free list reaches the final return null.
            val transfers = this.property.transfers
            if (transfers != null) {
                val purchases = ArrayList<Transfer>()
                for (element in transfers) {
                    val transfer = element as Transfer
                    if (transfer.eventType == TransferEventType.PURCHASE) {
                        purchases.add(element)
                    }
                }
                val purchaseTransfers = purchases.sortedWith(NewestTransferFirstComparator())
                val mostRecentPurchase = purchaseTransfers.firstOrNull()

                if (mostRecentPurchase != null) {
                    // Since undated transfers sort last, a null date is returned only when no
                    // purchase has a date.
                    return mostRecentPurchase.transferDate
                }
            }

            return null
        }

    // sale price
    val salePrice: Int?
        get() {
            val salePriceAvm = this.homeData?.salePrice
            // toInt truncates any fractional sale price from homeData.
            if (salePriceAvm != null) return salePriceAvm.toInt()
            val transfers = this.property.transfers
            if (transfers != null) {
                val purchases = ArrayList<Transfer>()
                for (element in transfers) {
                    val transfer = element as Transfer
                    if (transfer.eventType == TransferEventType.PURCHASE) {
                        purchases.add(element)
                    }
                }
                // Date and price fall back independently, so the date can come from homeData while
                // the price comes from a transfer, or the reverse.
                val purchaseTransfers = purchases.sortedWith(NewestTransferFirstForPriceComparator())
                val mostRecentPurchase = purchaseTransfers.firstOrNull()

                if (mostRecentPurchase != null) {
                    // The newest purchase's price is returned even when it is null; an older
                    // purchase's price is not tried.
                    return mostRecentPurchase.transferPrice
                }
            }

            return null
        }

    private companion object {
        /**
         * Used only by getLoanAmountWithDefault when no principal is available.
         */
        const val DEFAULT_LOAN_AMOUNT = 300000
    }
}
