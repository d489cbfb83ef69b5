/*
 * Loads one property by address id from the cached repository when the view model is created, and
 * publishes it as a list of general detail items. The list lives in a BehaviorSubject that starts
 * empty, so any subscriber gets the current list at once and then each update. The loaded property
 * is kept for binding, and notifyChange is called after each update. The nested factory lets
 * ViewModelProvider build an instance for a given id.
 */
package app.property.details

import org.koin.core.context.KoinContextHandler
import android.content.res.Resources
import app.listing.details.PropertyDetailsFormatter
import app.rx.disposedBy
import app.base.BaseViewModel
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.propertyDetails.common.GeneralDetailsAdapter.GeneralDetailItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class PropertyDetailItems(addressId: Long) : BaseViewModel(), KoinComponent {
    private val propertyFactory: CachedPropertyRepository by inject()
    val resources: Resources by inject()
    var property: Property? = null
        private set

    private val disposables = CompositeDisposable()

    /**
     * Starting with an empty list means a subscriber that arrives before the lookup finishes, such
     * as the fragment in onResume, renders nothing instead of waiting.
     */
    private val stateSubject = BehaviorSubject.createDefault<List<GeneralDetailItem>>(listOf())
    val stateFlow: Observable<List<GeneralDetailItem>> = stateSubject

    override fun getKoin(): Koin = KoinContextHandler.get()

    init {
        propertyFactory.findById(addressId).subscribe(
        { property ->
            this.property = property
            // A null property maps to an empty list, which replaces any items shown before.
            stateSubject.onNext(
                property?.let { PropertyDetailsFormatter.getDetailItems(it) } ?: emptyList())

            notifyChange()

        }, { Timber.e(it) }
        ).disposedBy(disposables)
    }

    class ViewModelFactory(private val addressId: Long) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and this type is always built, hence the unchecked cast.
            return PropertyDetailItems(addressId) as T
        }
    }

}
