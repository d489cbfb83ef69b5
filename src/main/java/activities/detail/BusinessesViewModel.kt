/*
 * Holds the businesses near one property as list rows split across six category tabs, plus a
 * no-data flag. Selecting a tab reads the matching category from businesses, turns it into
 * BusinessItemViewModel rows pushed through activitiesSubject, and logs an analytics event with
 * that tab's filter name. Each tab's availability depends on whether its category list is
 * non-empty at the moment it is checked. The property is loaded from the repository on
 * construction, and that subscription is held in compositeDisposable until onCleared clears it.
 */
package activities.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.ListItem
import c.a.a.e0.empty.EmptyItem as LoaderViewModel
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.property.lookup.CachedPropertyRepository
import app.rx.disposedBy
import app.base.BaseViewModel
import app.business.di.BusinessRepository
import com.veldavan.dal.network.services.business.Businesses
import com.veldavan.dal.network.services.propertyService.models.Property
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel
import timber.log.Timber

class BusinessesViewModel(propertyId: Long) : BaseViewModel(), KoinComponent {
    val businessService: BusinessRepository by inject()

    val analyticsUtility: AnalyticsUtility by inject()

    private val propertyRepository: CachedPropertyRepository by inject()


    /**
     * Starts with a single LoaderViewModel item, so subscribers see a placeholder before any tab
     * pushes real rows. As a BehaviorSubject it replays the latest list to each new subscriber.
     */
    private val activitiesSubject: BehaviorSubject<List<ListItem>> = BehaviorSubject.createDefault(listOf(LoaderViewModel()))
    /**
     * A read-only view of activitiesSubject, so outside code can observe the list but cannot emit
     * to it.
     */
    val activities: Observable<List<ListItem>> = activitiesSubject.hide()

    /**
     * Starts as false, and noData exposes it read-only.
     */
    val noDataSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val noData: Observable<Boolean> = noDataSubject.hide()

    /**
     * Holds the property lookup subscription until onCleared.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * The tab actions and availability checks read this each time they run, so whatever value it
     * holds then decides the rows. While it is null, every tab pushes an empty list and reports as
     * unavailable.
     */
    var businesses: Businesses? = null

    var property: Property? = null


    /**
     * The six tabs are in a fixed order. The init block below indexes its category lambdas by this
     * same order, so adding, removing or reordering a tab here needs the matching change there.
     */
    private val filters = TabSelectorModel.create(
            listOf(
                    TabViewModel("Grocery Store") {
                        // A null businesses or a null category pushes an empty list, and an empty
                        // category also maps to an empty list. The index is the item's position,
                        // so the third grocery entry becomes BusinessItemViewModel(details, 2).
                        businesses?.grocery?.let { list ->
                            activitiesSubject.onNext(list.mapIndexed { index, details ->
                                BusinessItemViewModel(details, index)
                            })
                        } ?: activitiesSubject.onNext(listOf())
                        // Logged after the list is pushed, on every selection, whether or not the
                        // category had entries.
                        analyticsUtility.logEvent(
                                EventName.ClickPropDetailsActivitiesFilter, EventCategory.PropertyDetails,
                                params = hashMapOf(
                                        "filter_name" to "grocery_stores"
                                )
                        )
                    },
                    TabViewModel("Restaurant") {
                        businesses?.restaurants?.let { list ->
                            activitiesSubject.onNext(list.mapIndexed { index, details ->
                                BusinessItemViewModel(details, index)
                            })

                        } ?: activitiesSubject.onNext(listOf())
                        analyticsUtility.logEvent(
                                EventName.ClickPropDetailsActivitiesFilter, EventCategory.PropertyDetails,
                                params = hashMapOf(
                                        "filter_name" to "restaurant"
                                )
                        )
                    },
                    TabViewModel("Bar") {
                        businesses?.bars?.let { list ->
                            activitiesSubject.onNext(list.mapIndexed { index, details ->
                                BusinessItemViewModel(details, index)
                            })
                        } ?: activitiesSubject.onNext(listOf())
                        analyticsUtility.logEvent(
                                EventName.ClickPropDetailsActivitiesFilter, EventCategory.PropertyDetails,
                                params = hashMapOf(
                                        "filter_name" to "bars"
                                )
                        )

                    },
                    TabViewModel("Cafe") {
                        businesses?.cafes?.let { list ->
                            activitiesSubject.onNext(list.mapIndexed { index, details ->
                                BusinessItemViewModel(details, index)
                            })
                        } ?: activitiesSubject.onNext(listOf())
                        analyticsUtility.logEvent(
                                EventName.ClickPropDetailsActivitiesFilter, EventCategory.PropertyDetails,
                                params = hashMapOf(
                                        "filter_name" to "cafe"
                                )
                        )
                    },
                    TabViewModel("Entertainment") {
                        // The Entertainment tab reads the arts category and logs the filter name
                        // as entertainment.
                        businesses?.arts?.let { list ->
                            activitiesSubject.onNext(list.mapIndexed { index, details ->
                                BusinessItemViewModel(details, index)
                            })
                        } ?: activitiesSubject.onNext(listOf())
                        analyticsUtility.logEvent(
                                EventName.ClickPropDetailsActivitiesFilter, EventCategory.PropertyDetails,
                                params = hashMapOf(
                                        "filter_name" to "entertainment"
                                )
                        )


                    },
                    TabViewModel("Park") {
                        businesses?.parks?.let { list ->
                            activitiesSubject.onNext(list.mapIndexed { index, details ->
                                BusinessItemViewModel(details, index)
                            })
                        } ?: activitiesSubject.onNext(listOf())
                        analyticsUtility.logEvent(
                                EventName.ClickPropDetailsActivitiesFilter, EventCategory.PropertyDetails,
                                params = hashMapOf(
                                        "filter_name" to "parks"
                                )
                        )
                    }
            )
    )

    /**
     * This block must stay below filters. Property initializers and init blocks run in declaration
     * order, so filters is already built here.
     */
    init {
        // A tab can be selected once its category (in tab order) has businesses
        val categories = listOf<() -> List<Any>?>(
                { businesses?.grocery }, { businesses?.restaurants }, { businesses?.bars },
                { businesses?.cafes }, { businesses?.arts }, { businesses?.parks })
        // isAvailable is given a lambda, so the check runs when it is asked rather than now, while
        // businesses may still be null. A tab is available only when its list is non-null and has
        // at least one entry.
        filters.tabs.forEachIndexed { index, tab -> tab.isAvailable = { !categories[index]().isNullOrEmpty() } }
    }

    init {
        // Runs once per instance, during construction. Success stores the property, and failure is
        // only logged, which leaves property null.
        propertyRepository.findById(propertyId).subscribe(
                {
                    property = it
                },
                { Timber.e(it) }
        )
                .disposedBy(compositeDisposable)
    }

    fun getFilters(): TabSelectorModel = filters

    override fun onCleared() {
        // clear disposes the property lookup if it is still running, so its callback cannot set
        // property after the model is cleared.
        compositeDisposable.clear()
    }


    /**
     * Builds the view model with the stored propertyId, since the provider cannot pass constructor
     * arguments on its own.
     */
    class ViewModelFactory(private val propertyId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a BusinessesViewModel for whatever modelClass is requested, through an
            // unchecked cast.
            return BusinessesViewModel(propertyId) as T
        }
    }
}
