/*
 * Loads one property by id, publishes its stored comparables at once, then looks up each
 * comparable and keeps the lowest and highest price means for data binding. Both subscriptions
 * start in the constructor and go into one CompositeDisposable that onCleared disposes, so no
 * result arrives after the ViewModel is cleared.
 */
package app.comparable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.rx.disposedBy
import app.base.BaseViewModel
import app.property.lookup.CachedPropertyRepository as PropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Comp
import app.analytics.AnalyticsUtility
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class ComparablePropertiesViewModel(propertyId: Long) : BaseViewModel(), KoinComponent {

  private val propertyRepository: PropertyRepository by inject()
  val analyticsUtility: AnalyticsUtility by inject()

  private val compositeDisposable = CompositeDisposable()

  /**
   * Lowest and highest price mean of the fetched comparables, null until the first fetch succeeds;
   * an empty result gives 0 to 0.
   */
  private var compValues: Pair<Int, Int>? = null

  private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
  val loadingState: Observable<Boolean> = loadingSubject

  private val compsSubject: BehaviorSubject<List<Comp>> = BehaviorSubject.createDefault(emptyList())
  val comps: Observable<List<Comp>> = compsSubject

  init {
    propertyRepository.findById(propertyId)
        .subscribe(
            { property ->
              if (property != null) {
                val fetcher = ComparablePropertyFetcher(property)

                val initialComps = property.comps.orEmpty().toMutableList()
                compsSubject.onNext(initialComps)
                // Loading is true only when the property carries no stored comparables.
                loadingSubject.onNext(initialComps.isEmpty())

                fetcher.fetchComparables().subscribe(
                    { item ->
                      val lowestValue = item.firstOrNull()?.avm?.priceMean ?: 0
                      // The fetcher returns the list sorted ascending by price mean, so first and
                      // last are the extremes: means 300000, 250000 and 410000 arrive as 250000,
                      // 300000, 410000 and give 250000 to 410000.
                      val highestValue = item.lastOrNull()?.avm?.priceMean ?: 0
                      compValues = lowestValue to highestValue
                      // data-binding field id of the changed values
                      notifyPropertyChanged(255)
                    },
                    Timber::e
                ).disposedBy(compositeDisposable)
              }
            },
            Timber::e
        ).disposedBy(compositeDisposable)

  }

  override fun onCleared() {
    compositeDisposable.dispose()
  }

  /**
   * Needed because the constructor takes propertyId; the cast ignores modelClass and always builds
   * this ViewModel.
   */
  class Factory(private val propertyId: Long) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ComparablePropertiesViewModel(propertyId) as T
  }
}
