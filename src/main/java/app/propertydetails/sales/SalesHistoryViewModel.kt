/*
 * Holds the property for the sale history screen. It loads the property once from the cached
 * repository by addressId when the view model is created and stores it in a mutable field that
 * readers poll. Errors are logged through Timber, and the subscription is disposed when the view
 * model is cleared.
 */
package app.propertydetails.sales

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.rx.disposedBy
import app.property.lookup.CachedPropertyRepository as PropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.propertyDetails.common.SaleAdapter.SaleItem
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class SalesHistoryViewModel(addressId: Long) : BaseViewModel(), KoinComponent {

  /**
   * These are the two outcomes the fragment renders: a list of sale items or an error message.
   */
  sealed class SalesState {
    class LoadedState(val items: List<SaleItem>) : SalesState()
    class ErrorState(val message: String) : SalesState()
  }

  var property: Property? = null
  val resources: Resources by inject()
  private val propertyRepository: PropertyRepository by inject()
  private val disposables = CompositeDisposable()

  init {
    propertyRepository.findById(addressId)
            .subscribe({
              property = it
            }, Timber::e)
            .disposedBy(disposables)
  }

  class SalesHistoryViewModelFactory(private val addressId: Long) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // This returns a SalesHistoryViewModel whatever modelClass asks for, and the cast is
      // unchecked.
      return SalesHistoryViewModel(addressId) as T
    }
  }

  override fun onCleared() {
    disposables.dispose()
  }
}
