/*
 * Looks up properties through GraphQLLookup and caches each request as a shared Single, keyed by
 * address id or by slug, for at most 1000 entries and one hour per cache. findById and findBySlug
 * first pass the identifier through the redirect maps, then either reuse a cached Single or call
 * fetchByAddressId/fetchBySlug, which store the new Single before returning it. fetch decodes the
 * response, and when the backend answers with a different identifier than the one asked for, it
 * records a redirect so later requests for the returned identifier land on the same cache entry. A
 * failed request evicts its cache entry.
 */
package app.property.lookup

import app.calculator.viewmodel.ApiClient
import app.template.vars.MapConvertible
import app.rx.observeOnMainSingle
import app.rx.subscribeOnImmediate
import app.rx.subscribeOnIoSingle
import com.google.common.cache.Cache
import com.google.common.cache.CacheBuilder
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.propertyService.models.PropertyIdentifierAddressId
import com.veldavan.dal.network.services.propertyService.models.PropertyIdentifierSlug
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import io.reactivex.Single
import org.koin.core.KoinComponent
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CachedPropertyRepository(private val propertyFinder: GraphQLLookup) : KoinComponent, PropertyLookupService {

    // Maps an identifier returned by the backend to the identifier that was requested
    private val addressIdRedirects: MutableMap<Long, Long> = mutableMapOf()
    private val slugRedirects: MutableMap<String, String> = mutableMapOf()

    /**
     * Entries hold the Single rather than the Property, so callers asking for the same id while a
     * request is running join that request instead of starting another; an entry expires one hour
     * after it is put.
     */
    private val propertyByIdCache: Cache<Long, Single<Property>> = CacheBuilder.newBuilder()
        .maximumSize(1000L)
        .expireAfterWrite(1L, TimeUnit.HOURS)
        .build<Long, Single<Property>>()

    private val propertyBySlugCache: Cache<String, Single<Property>> = CacheBuilder.newBuilder()
        .maximumSize(1000L)
        .expireAfterWrite(1L, TimeUnit.HOURS)
        .build<String, Single<Property>>()

    /**
     * Records a redirect when the decoded address carries a different id or slug than requested;
     * e.g. asking for id 5 and getting back 9 stores 9 -> 5, so a later findById(9) reads cache
     * key 5.
     */
    private fun checkForIdentifierMismatch(lookupIdentifier: MapConvertible, outcome: Address) {
        when (lookupIdentifier) {
            is PropertyIdentifierAddressId -> {
                if (lookupIdentifier.addressId != outcome.id) {
                    addressIdRedirects[outcome.id] = lookupIdentifier.addressId

                    Timber.w("Discovered mismatched property identifiers: ${lookupIdentifier.addressId} and ${outcome.id}")
                }
            }

            is PropertyIdentifierSlug -> {
                if (lookupIdentifier.slug != outcome.slug) {
                    slugRedirects[outcome.slug] = lookupIdentifier.slug

                    Timber.w("Discovered mismatched property identifiers: ${lookupIdentifier.slug} and ${outcome.slug}")
                }
            }

            else -> Unit // We're not expecting a different property lookup identifier
        }
    }


    /**
     * A cached Single that already failed replays its error when subscribed again, so
     * onErrorResumeNext swaps it for a fresh fetch; on a cache miss, the fetch also fills the
     * cache.
     */
    override fun findById(addressId: Long): Single<Property> {
        val redirectedId = addressIdRedirects[addressId] ?: addressId

        val propertyObservable = propertyByIdCache.getIfPresent(redirectedId)

        return if (propertyObservable != null) {
            propertyObservable.subscribeOnImmediate().onErrorResumeNext {
                fetchByAddressId(redirectedId)
            }
        } else
            fetchByAddressId(redirectedId)
    }


    /**
     * The lookup is resubscribed up to two more times when it errors, and only then is the
     * response mapped, so errors raised while decoding are not retried; the result is the value
     * stored under the lookup's responseKey.
     */
    fun fetch(lookupIdentifier: MapConvertible): Single<Property> {
        val propertyLookup = PropertyLookup(lookupIdentifier)

        val propertyObservable = propertyFinder
            .lookup(propertyLookup)
            .subscribeOnIoSingle()
            .retry(2L)
            .flatMap { response ->
                val propertyMap = response.data?.getValue(propertyLookup.responseKey)

                if (propertyMap != null) {
                    val property = ApiClient.mapper.convertValue(propertyMap, Property::class.java)

                    checkForIdentifierMismatch(lookupIdentifier, property.address)

                    Single.just(property)
                } else {
                    // Reached when no value exists under the key; all GraphQL error messages are
                    // joined with "::", and the message is null when errors is null.
                    val errorMessage = response.errors?.joinToString("::", transform = ErrorMessageExtractor)

                    val errorMessageException = Throwable(errorMessage)
                        .apply { Timber.e(this) }

                    Single.error(errorMessageException)
                }
            }

        // Cached so that every subscriber shares the same request
        return propertyObservable.cache()
    }


    /**
     * The Single is stored before anyone subscribes, so a call arriving before the response reuses
     * it; doOnError wraps the cached Single, so every failing subscription evicts the id.
     */
    fun fetchByAddressId(addressId: Long): Single<Property> {
        val fetchPropertyObservable = fetch(PropertyIdentifierAddressId(addressId))
                .doOnError { propertyByIdCache.invalidate(addressId) }

        propertyByIdCache.put(addressId, fetchPropertyObservable)

        return fetchPropertyObservable.observeOnMainSingle()
    }


    /**
     * Same store-then-evict-on-error flow as fetchByAddressId, keyed by slug.
     */
    fun fetchBySlug(slug: String): Single<Property> {
        val fetchPropertyObservable = fetch(PropertyIdentifierSlug(slug))
                .doOnError { propertyBySlugCache.invalidate(slug) }

        propertyBySlugCache.put(slug, fetchPropertyObservable)

        return fetchPropertyObservable.observeOnMainSingle()
    }


    /**
     * Same redirect-then-cache flow as findById, using the slug redirects and the slug cache.
     */
    fun findBySlug(slug: String): Single<Property> {
        val redirectedSlug = slugRedirects[slug] ?: slug

        val propertyObservable = propertyBySlugCache.getIfPresent(redirectedSlug)

        return if (propertyObservable != null) {
            propertyObservable.subscribeOnImmediate().onErrorResumeNext {
                fetchBySlug(redirectedSlug)
            }
        } else
            fetchBySlug(redirectedSlug)
    }
}
