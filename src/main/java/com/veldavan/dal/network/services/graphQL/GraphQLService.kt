/*
 * Sends GraphQL lookups for registered model classes. The reified model type selects a prebuilt
 * QueryBuilder from queryCache, the lookup turns that builder into QLParameters, and graphQLAPI
 * posts them. HTTP failures outside 2xx are logged, apart from a few codes, and still reach the
 * subscriber. A model type missing from the cache throws at once instead of returning a Single.
 */
package com.veldavan.dal.network.services.graphQL

import com.veldavan.dal.network.services.business.BusinessSearchResults
import com.veldavan.dal.network.services.business.BusinessSummaryResults
import com.veldavan.dal.network.services.commute.CommuteResults
import com.veldavan.dal.network.services.externalAddress.ExternalPlaceAutoCompleteResults
import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceAutoCompleteResults
import com.veldavan.dal.network.services.placeSearch.models.QLPlaceLookupResult
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpacialSearchResponse
import retrofit2.HttpException
import timber.log.Timber

import kotlin.reflect.KClass

import io.reactivex.Single

class GraphQLService(
        val graphQLAPI: GraphQLAPI
) {
    /**
     * It is inline and reified so that T::class can be read at runtime; the chain is null only on
     * a cache miss, because parameters, flatMap and doOnError each return a Single.
     */
    inline fun <reified T : QLModel> postGraphQLLookup(lookup: QLLookup): Single<QLResponse> {
        val response = queryCache[T::class]
                ?.let { lookup.parameters(it) }
                ?.flatMap {
                    graphQLAPI.postGraphQL(it)
                }
                ?.doOnError {
                    // Only HttpException is inspected; other errors, such as I/O failures, return
                    // here unlogged, but doOnError still passes them downstream.
                    val response = (it as? HttpException)?.code() ?: return@doOnError
                    if(response < 200 || response >= 300) {
                        // 401 (Unauthorized), 409 and 419 are not logged here
                        if(response !=  401 && response != 409 && response != 419) {
                            Timber.e(it)
                        }
                    }
                }
        // It throws on the caller's thread rather than as a Single error, so every T used must
        // have an entry in queryCache.
        return response ?: throw Exception("Query must be registered with queryCache.")
    }

    companion object {
        /**
         * Built once, when the companion is first used, with each QueryBuilder parsed up front; a
         * new model type needs an entry here.
         */
        val queryCache: Map<KClass<*>, QueryBuilder<*>> = mapOf(
                Property::class to QueryBuilder(Property::class).parse(),
                QLPlaceLookupResult::class to QueryBuilder(QLPlaceLookupResult::class).parse(),
                QLPlaceAutoCompleteResults::class to QueryBuilder(QLPlaceAutoCompleteResults::class).parse(),
                QLSpacialSearchResponse::class to QueryBuilder(QLSpacialSearchResponse::class).parse(),
                BusinessSearchResults::class to QueryBuilder(BusinessSearchResults::class).parse(),
                BusinessSummaryResults::class to QueryBuilder(BusinessSummaryResults::class).parse(),
                HomeOwnerProperty::class to QueryBuilder(HomeOwnerProperty::class).parse(),
                PropertyImprovements::class to QueryBuilder(PropertyImprovements::class).parse(),
                ExternalPlaceAutoCompleteResults::class to QueryBuilder(ExternalPlaceAutoCompleteResults::class).parse(),
                CommuteResults::class to QueryBuilder(CommuteResults::class).parse()
        )
    }

}
