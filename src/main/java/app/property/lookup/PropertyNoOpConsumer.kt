package app.property.lookup

import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.e0.f

private val PropertyNoOpConsumer = f<Property> {}
