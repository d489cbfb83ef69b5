package app.property.lookup

import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.w

interface PropertyLookupService {
    fun findById(addressId: Long): w<Property>
}
