package app.property.lookup

import app.calculator.viewmodel.ApiClient
import app.template.vars.MapConvertible
import app.rx.observeOnMainSingle
import app.rx.subscribeOnImmediate
import app.rx.subscribeOnIoSingle
import c.e.b.b.b
import c.e.b.b.c_2
import com.veldavan.dal.network.services.propertyService.models.Address
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.propertyService.models.PropertyIdentifierAddressId
import com.veldavan.dal.network.services.propertyService.models.PropertyIdentifierSlug
import com.veldavan.dal.network.services.propertyService.models.PropertyLookup
import s0.a.w
import v0.a.a
import java.util.concurrent.TimeUnit

class CachedPropertyRepository(private val propertyFinder: GraphQLLookup) : v.a.f.a, PropertyLookupService {

    // Maps an identifier returned by the backend to the identifier that was requested
    private val addressIdRedirects: MutableMap<Long, Long> = mutableMapOf()
    private val slugRedirects: MutableMap<String, String> = mutableMapOf()

    private val propertyByIdCache: b<Long, w<Property>> = c_2<Long, w<Property>>()
        .c(1000L)
        .b(1L, TimeUnit.HOURS)
        .a()

    private val propertyBySlugCache: b<String, w<Property>> = c_2<String, w<Property>>()
        .c(1000L)
        .b(1L, TimeUnit.HOURS)
        .a()

    private fun checkForIdentifierMismatch(lookupIdentifier: MapConvertible, outcome: Address) {
        when (lookupIdentifier) {
            is PropertyIdentifierAddressId -> {
                if (lookupIdentifier.addressId != outcome.id) {
                    addressIdRedirects[outcome.id] = lookupIdentifier.addressId

                    a.d.c("Discovered mismatched property identifiers: ${lookupIdentifier.addressId} and ${outcome.id}")
                }
            }

            is PropertyIdentifierSlug -> {
                if (lookupIdentifier.slug != outcome.slug) {
                    slugRedirects[outcome.slug] = lookupIdentifier.slug

                    a.d.c("Discovered mismatched property identifiers: ${lookupIdentifier.slug} and ${outcome.slug}")
                }
            }

            else -> Unit // We're not expecting a different property lookup identifier
        }
    }


    override fun findById(addressId: Long): w<Property> {
        val redirectedId = addressIdRedirects[addressId] ?: addressId

        val propertyObservable = propertyByIdCache.a(redirectedId)

        return if (propertyObservable != null) {
            propertyObservable.subscribeOnImmediate().p {
                fetchByAddressId(redirectedId)
            }
        } else
            fetchByAddressId(redirectedId)
    }


    fun fetch(lookupIdentifier: MapConvertible): w<Property> {
        val propertyLookup = PropertyLookup(lookupIdentifier)

        val propertyObservable = propertyFinder
            .lookup(propertyLookup)
            .subscribeOnIoSingle()
            .r(2L)
            .j { response ->
                val propertyMap = response.data?.getValue(propertyLookup.responseKey)

                if (propertyMap != null) {
                    val property = ApiClient.mapper.convertValue(propertyMap, Property::class.java)

                    checkForIdentifierMismatch(lookupIdentifier, property.address)

                    w.m(property)
                } else {
                    val errorMessage = response.errors?.joinToString("::", transform = ErrorMessageExtractor)

                    val errorMessageException = Throwable(errorMessage)
                        .apply { a.d.d(this) }

                    w.i(errorMessageException)
                }
            }

        // Cached so that every subscriber shares the same request
        return s0.a.f0.e.f.a(propertyObservable)
    }


    fun fetchByAddressId(addressId: Long): w<Property> {
        val fetchPropertyObservable = fetch(PropertyIdentifierAddressId(addressId))
                .g { propertyByIdCache.b(addressId) }

        propertyByIdCache.put(addressId, fetchPropertyObservable)

        return fetchPropertyObservable.observeOnMainSingle()
    }


    fun fetchBySlug(slug: String): w<Property> {
        val fetchPropertyObservable = fetch(PropertyIdentifierSlug(slug))
                .g { propertyBySlugCache.b(slug) }

        propertyBySlugCache.put(slug, fetchPropertyObservable)

        return fetchPropertyObservable.observeOnMainSingle()
    }


    fun findBySlug(slug: String): w<Property> {
        val redirectedSlug = slugRedirects[slug] ?: slug

        val propertyObservable = propertyBySlugCache.a(redirectedSlug)

        return if (propertyObservable != null) {
            propertyObservable.subscribeOnImmediate().p {
                fetchBySlug(redirectedSlug)
            }
        } else
            fetchBySlug(redirectedSlug)
    }
}
