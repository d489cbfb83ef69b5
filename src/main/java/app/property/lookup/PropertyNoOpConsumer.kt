/*
 * Private RxJava Consumer that ignores each Property it receives.
 */
package app.property.lookup

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Consumer

private val PropertyNoOpConsumer = Consumer<Property> {}
