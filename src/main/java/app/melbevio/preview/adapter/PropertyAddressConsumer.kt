/*
 * Success handler for the unit lookup that passes the loaded property's address to the view
 * model's label update.
 */
package app.melbevio.preview.adapter

import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.functions.Consumer

class PropertyAddressConsumer(private val viewModel: MelbeVioViewModel) : Consumer<Property> {

    override fun accept(property: Property?) {

        val address = property!!.address

        viewModel.updateAddressLabels(address)
    }
}
