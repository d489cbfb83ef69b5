/*
 * Builds find-agent referral requests from cached property records and sends them through
 * FindAgentApi. Both submit methods first look properties up through
 * CachedPropertyRepository.findById. Inside flatMap, they turn the result into a request body and
 * return the API call, so the lookup and the request run as one Single on the IO scheduler. The
 * buyer path resolves several properties and sends only the selected one's details plus the
 * others' slugs. The seller path resolves one property and sends its address fields with the
 * caller's price. Missing property fields are filled with fixed defaults rather than failing.
 */
package com.veldavan.dal.network.services.findagent

import androidx.annotation.Keep

import app.rx.subscribeOnIoSingle
import app.service.findagent.FindAgentBodyChecker
import app.service.findagent.FindAgentResponseChecker
import app.property.lookup.CachedPropertyRepository

import com.veldavan.dal.network.services.propertyService.models.Property

import io.reactivex.Single

import java.util.Locale

@Keep
class  FindAgentService internal constructor(
    @JvmField internal val findAgentApi: FindAgentApi,
    @JvmField val propertyFactory: CachedPropertyRepository) {

    fun submitAsBuyer(
        firstName: String,
        lastName: String,
        email: String,
        phoneNumber: String,
        hasConsent: Boolean,
        comments: String?,
        otherPropertyIds: List<Long>,
        selectedHcId: Long): Single<Unit> {

        // all propertyIds
        val propertyIds: MutableList<Long> = otherPropertyIds.toMutableList()
        // The selected id is always appended, so the zip below never receives an empty list; if
        // otherPropertyIds already holds it, that id is looked up twice and still excluded from
        // the others.
        propertyIds.add(selectedHcId)

        // Single.zip waits for every lookup and fails as a whole if any one fails; its untyped
        // result array is cast back to Property in request order.
        return Single.zip(propertyIds.map { propertyFactory.findById(it) }) { data: Array<Any> -> data.map { it as Property } }
            .subscribeOnIoSingle()
            .flatMap {properties ->
                val selected = properties.firstOrNull { it.address.id == selectedHcId } ?: throw Error("invalid selected property")
                val others = properties.filter { it.address.id != selectedHcId }

                val baths = selected.livingSpace?.bathrooms?.summaryCount
                val beds = selected.livingSpace?.bedrooms?.count
                val city = selected.address.city ?: "unknown"
                val state = selected.address.state ?: "unknown"
                // A listing price takes priority; only when it is null is the avm mean used, and
                // the price stays null if both are missing.
                val price = selected.listPrice ?: (selected.avm?.priceMean)

                val body = FindAgentBuyerRequestBody(
                    firstName,
                    lastName,
                    email,
                    phoneNumber,
                    hasConsent,
                    comments,
                    others.map { it.address.slug },
                    FindAgentBuyerSelectedPropertyData(baths, beds, city, state, price))

                return@flatMap findAgentApi.referAsBuyer(body).subscribeOnIoSingle().map(FindAgentResponseChecker.instance)
            }
    }

    fun submitAsSeller(firstName: String,
                       lastName: String,
                       email: String,
                       phoneNumber: String,
                       comments: String?,
                       price: Int,
                       selectedHcId: Long): Single<Unit> {

        return propertyFactory.findById(selectedHcId)
            .subscribeOnIoSingle()
            .flatMap { selected ->
                val address = selected.address.fullAddress ?: "unknown"
                val city = selected.address.city ?: "unknown"
                val postalCode = selected.address.zipcode ?: "unknown"
                val type = selected.propertyType?.toString()?.lowercase(Locale.getDefault()) ?: "other"
                val state = selected.address.state ?: "unknown"

                val body = FindAgentSellerRequestBody(
                    firstName,
                    lastName,
                    email,
                    phoneNumber,
                    comments,
                    FindAgentSellerSelectedPropertyData(
                        address,
                        city,
                        postalCode,
                        type,
                        state,
                        price))

                return@flatMap findAgentApi.referAsSeller(body)
                    .subscribeOnIoSingle()
                    .map(FindAgentBodyChecker.instance)
            }
    }
}
