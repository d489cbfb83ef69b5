package app.melbevio.preview.adapter

import app.listing.details.PropertyDetailsFormatter
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Address
import r0.p.x
import s0.a.c0.b
import s0.a.l0.a
import v.a.a.c

class MelbeVioViewModel : x(), v.a.f.a {

    val propertyFactory: CachedPropertyRepository by inject()
    val disposables = b()

    var previewState: a<MelbevioPreviewViewState> = a.d(MelbevioPreviewViewState(null))
    val titleLabel = a.d("Multiple Units")
    val streetLabel = a.d("")
    val subtitleLabel = a.d("")

    fun updateAddressLabels(address: Address) {
        streetLabel.onNext(address.streetAddress ?: "")

        val formattedAddress = PropertyDetailsFormatter.formatCityStateZip(address)
        subtitleLabel.onNext(formattedAddress ?: "")
    }

    override fun getKoin(): c = s0.a.i0.a.g()
}
