/*
 * Keeps a building preview's state and label text in BehaviorSubjects, so each new subscriber
 * first gets the latest value. Calling present publishes the building, then looks up its first
 * sorted unit through the injected repository. On the main thread the result goes to
 * PropertyAddressConsumer and any failure to SearchErrorConsumer, and both call back into
 * updateAddressLabels.
 */
package app.melbevio.preview.adapter

import app.listing.details.PropertyDetailsFormatter
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Address
import androidx.lifecycle.ViewModel
import app.rx.observeOnMain
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject

class MelbeVioViewModel : ViewModel(), KoinComponent {

    val propertyFactory: CachedPropertyRepository by inject()
    val disposables = CompositeDisposable()

    var previewState: BehaviorSubject<MelbevioPreviewViewState> = BehaviorSubject.createDefault(MelbevioPreviewViewState(null))
    val titleLabel = BehaviorSubject.createDefault("Multiple Units")
    val streetLabel = BehaviorSubject.createDefault("")
    val subtitleLabel = BehaviorSubject.createDefault("")

    /**
     * Shows [building]: its units go to the list (see [MelbevioPreviewViewState]), and the address labels take the
     * address of its first unit's full details (the unit's own address when those can't be loaded).
     */
    fun present(building: PreviewSource) {
        // Drops a lookup still pending for an earlier building, so its late result can't overwrite
        // this building's labels.
        disposables.clear()
        previewState.onNext(MelbevioPreviewViewState(building))
        // A building with no units keeps whatever labels were shown before.
        val firstUnit = building.sortedProperties.firstOrNull() ?: return
        propertyFactory.findById(firstUnit.address.id)
            .observeOnMain()
            .subscribe(PropertyAddressConsumer(this), SearchErrorConsumer(this, building))
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }

    fun updateAddressLabels(address: Address) {
        // A null street or city line becomes an empty string, which blanks that label.
        streetLabel.onNext(address.streetAddress ?: "")

        val formattedAddress = PropertyDetailsFormatter.formatCityStateZip(address)
        subtitleLabel.onNext(formattedAddress ?: "")
    }

    override fun getKoin(): Koin = KoinContextHandler.get()
}
