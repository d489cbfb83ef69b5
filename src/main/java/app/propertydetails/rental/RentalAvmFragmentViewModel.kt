/*
 * Supplies the rental estimate screen's texts. String resources are read once at construction,
 * while the property loads asynchronously from the repository and formattedPrice is recomputed on
 * each read. Until the lookup delivers, property stays null and prices show the replacement
 * string. Resources and the repository come lazily from the global Koin context, and the
 * subscription is held in compositeDisposable and disposed in onCleared.
 */
package app.propertydetails.rental

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.rx.disposedBy
import app.util.formatCurrency
import app.property.lookup.CachedPropertyRepository as PropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import timber.log.Timber

class RentalAvmFragmentViewModel(addressId: Long) : BaseViewModel(), KoinComponent {

  val compositeDisposable = CompositeDisposable()
  /**
   * Koin is queried only on first use; the string fields below read through the resources getter,
   * which works because this holder is initialized before them.
   */
  val resourcesLazy: Lazy<Resources> = lazy { getKoin().get<Resources>() }
  val propertyRepositoryLazy: Lazy<PropertyRepository> = lazy { getKoin().get<PropertyRepository>() }

  var property: Property? = null

  val title: String = resources.getString(R.string.property_details_rental_avm_title)
  val avmReplacement: String = resources.getString(R.string.property_details_avm_replacement_string)
  val unavailablePrice: String = resources.getString(R.string.property_details_unavailable_price)
  val perMonthPattern: String = resources.getString(R.string.property_details_per_month_pattern)
  val learnMoreBottomText: String = resources.getString(R.string.property_details_rental_avm_learn_more_bottom_dynamic)
  val learnMoreText: String = resources.getString(R.string.property_details_rental_avm_learn_more_text)
  // Shown as the yield ("--%") when the rent or the value estimate is missing
  val defaultYield: String = avmReplacement

  init {
    // A failed lookup is only logged, and property stays null.
    propertyRepository.findById(addressId).subscribe( { property = it }, { Timber.e(it) }).disposedBy(compositeDisposable)
  }

  override fun onCleared() {
    compositeDisposable.dispose()
  }

  fun formatPrice(price: Int?): String {
    // With a null price, perMonthPattern is filled with avmReplacement in place of a currency
    // amount.
    return String.format(perMonthPattern.toString(), price?.formatCurrency() ?: avmReplacement.toString())
  }

  override fun getKoin(): Koin = KoinContextHandler.get()

  val resources: Resources
    get() = resourcesLazy.value

  private val propertyRepository: PropertyRepository
    get() = propertyRepositoryLazy.value

  val formattedPrice: String
    get() = formatPrice(property?.rentalAvm?.priceMean)

  class ViewModelFactory(private val addressId: Long): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      // Builds this view model whatever class is requested, with the captured addressId.
      return RentalAvmFragmentViewModel(addressId) as T
    }
  }
}
