package app.melbevio.preview.adapter

import s0.a.e0.f
import v0.a.a

class SearchErrorConsumer(
    private val viewModel: MelbeVioViewModel,
    private val searchResult: PreviewSource
    ) : f<Throwable> {

    override fun accept(throwable: Throwable) {

        a.d.b(throwable)

        val property = searchResult.properties.firstOrNull()
        property?.let {
            val address = it.address
            if (address != null) {
                viewModel.updateAddressLabels(address)
            }
        }
    }
}
