/*
 * Turns a property's comparables into full property records: each one is looked up by its address
 * id, those without a price mean are dropped, and the rest come back as one list sorted by
 * ascending price mean.
 */
package app.comparable

import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoSingle
import app.property.lookup.CachedPropertyRepository as PropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.Single
import io.reactivex.functions.Predicate
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Comparator

class ComparablePropertyFetcher(val property: Property) : KoinComponent {

  private val propertyRepository: PropertyRepository by inject()

  fun fetchComparables(): Single<List<Property>> {

    val comparables = property.comps.orEmpty().toMutableList()

    // Merge runs every lookup and emits results as they finish, in no fixed order, hence the sort
    // after; no comps gives an empty list, and any failed lookup fails the whole Single.
    return Single.merge(
        comparables
            .map { it.address.id }
            .map { id -> propertyRepository.findById(id) }
    )
        .filter(PriceMeanFilter)
        .toSortedList(PriceMeanComparator)
        .subscribeOnIoSingle()
        .observeOnMainSingle()
  }

  object PriceMeanFilter : Predicate<Property> {
    override fun test(item: Property): Boolean = item.avm?.priceMean != null
  }

  object PriceMeanComparator : Comparator<Property> {
    override fun compare(o1: Property, o2: Property): Int = when {
      // A missing price mean counts as 0, though the filter has already removed such items.
      o1.avm?.priceMean ?: 0 > o2.avm?.priceMean ?: 0 -> 1
      o1.avm?.priceMean ?: 0 < o2.avm?.priceMean ?: 0 -> -1
      else -> 0
    }
  }
}
