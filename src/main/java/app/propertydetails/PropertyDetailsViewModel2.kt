package app.propertydetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.property.ownership.OwnershipSelector
import app.util.disposedBy
import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository
import com.veldavan.dal.network.services.propertyService.PropertyFactory
import com.veldavan.dal.network.services.propertyService.models.Property
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import s0.a.c0.b
import v0.a.a

class PropertyDetailsViewModel2(private val identifier: LocationKey, private val pdpContext: PropertyDetailsFragment2.PdpContext) : BaseViewModel(), KoinComponent {

    private val homeownerRepository by inject<HomeOwnerRepository>()

    private val propertyFactory by inject<PropertyFactory>()

    val compositeDisposable = b()

    private var cachedProperty: Property? = null
    var sheetState: SheetState = SheetState.Half

    var homeownerSheetEnabled = true
        set(value) {
            if (field == value) return else field = value
            notifyPropertyChanged(232)
        }

    var loading = true
        set(value) {
            if (field == value) return else field = value
            notifyPropertyChanged(156)
        }


    val sheetMode = OwnershipSelector()

    init {

        val propertyDisposable = (when (identifier) {
            is LocationKey.AddressId -> propertyFactory.findById(identifier.addressId)
            is LocationKey.SlugKey -> propertyFactory.findBySlug(identifier.slug)
        }).t({
            cachedProperty = it
            // refresh the bindings that depend on the loaded property
            notifyPropertyChanged(269)
            notifyPropertyChanged(156)
            loading = false
        }, {
            a.d.d(it)
            loading = false
        })

        propertyDisposable.disposedBy(compositeDisposable)

        if (pdpContext == PropertyDetailsFragment2.PdpContext.Home) {
            loading = false
        }
    }

    override fun onCleared() {
        compositeDisposable.e()
    }

    class PropertyDetailsViewModelFactory(private val identifier: LocationKey, private val pdpContext: PropertyDetailsFragment2.PdpContext): ViewModelProvider.Factory {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return PropertyDetailsViewModel2(identifier = identifier, pdpContext = pdpContext) as T
        }

    }

    enum class SheetState {
        Collapsed, Half
    }
}
