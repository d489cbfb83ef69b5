/*
 * View model that loads one property by address id or slug through the injected
 * CachedPropertyRepository, keeps it, and exposes loading and homeowner-sheet flags as observable
 * bindings. The load starts in the constructor; its subscription lives in compositeDisposable,
 * which onCleared disposes. The nested factory builds it from the identifier and context the
 * fragment supplies.
 */
package app.propertydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.property.ownership.OwnershipSelector
import app.rx.disposedBy
import app.di.HomeDataService
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PropertyDetailsViewModel2(private val identifier: LocationKey, private val pdpContext: PropertyDetailsFragment2.PdpContext) : BaseViewModel(), KoinComponent {

    private val homeownerRepository by inject<HomeDataService>()

    private val propertyFactory by inject<CachedPropertyRepository>()

    val compositeDisposable = CompositeDisposable()

    private var cachedProperty: Property? = null
    var sheetState: SheetState = SheetState.Half

    var homeownerSheetEnabled = true
        set(value) {
            // Setters return early on an equal value, so a binding is notified only on a real
            // change.
            if (field == value) return else field = value
            notifyPropertyChanged(232)
        }

    var loading = true
        set(value) {
            if (field == value) return else field = value
            notifyPropertyChanged(156)
        }


    val homeownerToggle = OwnershipSelector()

    init {

        // The when covers both LocationKey kinds; success stores the property and refreshes its
        // bindings, failure logs the error, and both paths clear loading.
        val propertyDisposable = (when (identifier) {
            is LocationKey.AddressId -> propertyFactory.findById(identifier.addressId)
            is LocationKey.Slug -> propertyFactory.findBySlug(identifier.slug)
        }).subscribe({
            cachedProperty = it
            // refresh the bindings that depend on the loaded property
            notifyPropertyChanged(269)
            notifyPropertyChanged(156)
            loading = false
        }, {
            Timber.e(it)
            loading = false
        })

        propertyDisposable.disposedBy(compositeDisposable)

        // In the Home context loading is cleared at once instead of waiting for the load to
        // finish.
        if (pdpContext == PropertyDetailsFragment2.PdpContext.Home) {
            loading = false
        }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    class PropertyDetailsViewModelFactory(private val identifier: LocationKey, private val pdpContext: PropertyDetailsFragment2.PdpContext): ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked: whatever class is requested gets a
            // PropertyDetailsViewModel2 cast to T.
            return PropertyDetailsViewModel2(identifier = identifier, pdpContext = pdpContext) as T
        }

    }

    enum class SheetState {
        Collapsed, Half
    }
}
