package app.melbevio.preview.adapter

import com.veldavan.dal.network.services.propertyService.models.Property
import s0.a.e0.f

class PropertyAddressConsumer(private val viewModel: MelbeVioViewModel) : f<Property> {

    override fun accept(property: Property?) {

        val address = property!!.address

        viewModel.updateAddressLabels(address)
    }
}
