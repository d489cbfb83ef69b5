/*
 * Supplies the data for one property card and notifies data binding when asynchronous results
 * arrive. Koin injects the services, and init starts both lookups as soon as the model is built.
 * The price is set once at construction from the property valuation. As a ListItem, the model lets
 * the list identify an item by position and compare its contents by address id.
 */
package app.evdarex

import android.content.res.Resources
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.homeowner.dashboard.HomeownerSelectionModel
import app.ui.number.NumberListViewModel
import app.ui.number.TextItem
import app.rx.disposedBy
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerProperty
import app.property.lookup.CachedPropertyRepository as PropertyFactory
import com.veldavan.dal.network.services.streetView.StaticMapImageService
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class EvdaRexViewModel(
    val property: HomeOwnerProperty, val selectionCallback: (HomeownerSelectionModel) -> Unit,
    var position: Int = 0
) : BaseObservable(), ListItem, KoinComponent {

    /**
     * Resolved lazily through Koin when first read, which happens inside init.
     */
    private val mapImageService: StaticMapImageService by inject()
    val resources: Resources by inject()
    private val propertyFactory: PropertyFactory by inject()
    val compositeDisposable = CompositeDisposable()

    var imageUrl: String? = null

    /**
     * The price is shown only when the valuation mean exists, and toInt drops the fraction, so
     * 250000.7 is shown as 250000.
     */
    val price: NumberListViewModel = NumberListViewModel(TextItem("$")).apply {
        property.avm?.priceMean?.let {
            showNumber(it.toInt())
        }
    }

    init {
        mapImageService.getPropertyImages(
            property.address,
            null,
            property.bestPhotos
        ).subscribe({
            // An empty image list leaves imageUrl null and sends no change notification.
            if (it.isNotEmpty()) {
                imageUrl = it.firstOrNull()?.imageUrl
                notifyPropertyChanged(280)
            }
        }, Timber::e).disposedBy(compositeDisposable)

        // Any result is discarded and only errors are logged.
        propertyFactory.findById(property.address.id).subscribe({}, Timber::e)
    }

    /**
     * Assumes the item is an EvdaRexViewModel and compares contents by address id only.
     */
    override fun areContentsTheSame(item: ListItem): Boolean =
        (item as EvdaRexViewModel).property.address.id == property.address.id

    /**
     * Items count as the same when they share a position, even if they hold different properties.
     */
    override fun areItemsTheSame(item: ListItem): Boolean =
        item is EvdaRexViewModel && item.position == position
}
