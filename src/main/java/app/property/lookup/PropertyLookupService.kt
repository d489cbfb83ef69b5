/*
 * Contract for finding a property by address id; CachedPropertyRepository implements it.
 */
package app.property.lookup

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.Single

interface PropertyLookupService {
    fun findById(addressId: Long): Single<Property>
}
