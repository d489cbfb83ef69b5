/*
 * Discards a Property and returns Unit, so only the arrival of a value remains.
 */
package app.photos

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Function

object PropertyUnitMapper : Function<Property, Unit> {
  override fun apply(t: Property): Unit {
    return Unit
  }
}
