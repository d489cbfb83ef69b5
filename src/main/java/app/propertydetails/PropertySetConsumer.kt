/*
 * Consumer that stores each received Property on the content view model and rebuilds the adapter
 * items from it.
 */
package app.propertydetails

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Consumer

class PropertySetConsumer<T>(private val presenter: PropertyDetailsContentViewModel) : Consumer<Any> {

    override fun accept(n: Any) {
        // Any item that is not a Property throws ClassCastException here.
        val property = n as Property
        presenter.property = property
        presenter.adapter.updateItems(presenter.buildItems(property))
    }
}
