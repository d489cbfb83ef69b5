/*
 * Consumer that, on each incoming Property, emits the owner's selected property model on
 * showDetailsSubject.
 */
package app.propertydetails

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Consumer

class PropertyUpdateConsumer<T>(private val owner: PropertyDetailsContentViewModel) : Consumer<Any> {
    override fun accept(t: Any)
    {
        // The cast only checks the item type; a non-Property item throws.
        var t2 = t as Property
        owner.showDetailsSubject.onNext(owner.selectedPropertyModel)
    }
}
