/*
 * Holds the school data for one property and turns a chosen school level into the list the
 * fragment shows. The property is fetched once from the cached repository at construction and kept
 * in memory. selectSchoolLevel filters its schools by level, sorts them by distance, and pushes
 * the result and an empty-means-error flag through two BehaviorSubjects, then logs an analytics
 * event. Both subjects start with a value (no error, empty list), so a new subscriber gets the
 * current state at once.
 */
package app.property.schools

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.base.BaseViewModel
import app.rx.disposedBy
import app.property.lookup.CachedPropertyRepository as PropertyRepository
import com.veldavan.dal.network.services.propertyService.models.Property
import com.veldavan.dal.network.services.propertyService.models.PropertySchool
import com.veldavan.dal.network.services.propertyService.models.SchoolLevel
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class SchoolsViewModel(addressId: Long) : BaseViewModel(), KoinComponent {
    companion object

    val analyticsUtility: AnalyticsUtility by inject()
    private val propertyRepository: PropertyRepository by inject()
    private val compositeDisposable = CompositeDisposable()

    private val hasErrorSubject = BehaviorSubject.createDefault(false)
    val hasErrorObservable: Observable<Boolean> = hasErrorSubject

    private val visibleSchoolsSubject = BehaviorSubject.createDefault<List<PropertySchool>>(listOf())
    val visibleSchools: Observable<List<PropertySchool>> = visibleSchoolsSubject

    private var property : Property? = null
    var selectedLevel: Int = 0

    init {
        // The lookup is asynchronous. Until it delivers, property is null, and any
        // selectSchoolLevel call yields an empty list and therefore the error state. Failures are
        // only logged.
        propertyRepository.findById(addressId)
            .subscribe({ property = it }, Timber::e).disposedBy(compositeDisposable)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    fun selectSchoolLevel(level: Int) {
        // Stored before filtering so the fragment can restore the tab later, even for a level that
        // shows nothing.
        selectedLevel = level

        // A school listing several levels appears under each of them. Null schools or null levels
        // count as no match.
        val items  = when(level) {
            0 -> property?.schools?.filter { it.levels?.contains(SchoolLevel.ELEMENTARY) == true } ?: listOf()
            1 -> property?.schools?.filter { it.levels?.contains(SchoolLevel.MIDDLE) == true } ?: listOf()
            2 -> property?.schools?.filter { it.levels?.contains(SchoolLevel.HIGH) == true } ?: listOf()
            else -> listOf()
        }.sortedWith(DistanceComparator())

        // An empty result counts as an error. The list is emptied too, so the previous level's
        // schools don't stay on screen.
        if(items.isEmpty()) {
            hasErrorSubject.onNext(true)
            visibleSchoolsSubject.onNext(listOf())
        } else {
            hasErrorSubject.onNext(false)
            visibleSchoolsSubject.onNext(items)
        }

        val eventName = when(level) {
            0 -> AnalyticsTracker.EventName.ClickPropDetailsElementarySchool
            1 -> AnalyticsTracker.EventName.ClickPropDetailsMiddleSchool
            2 -> AnalyticsTracker.EventName.ClickPropDetailsHighSchoolSchool
            else -> null
        }

        // Levels outside 0 to 2 log nothing.
        eventName?.let {
            analyticsUtility.logEvent(it, AnalyticsTracker.EventCategory.PropertyDetails)
        }

    }

    class ViewModelFactory(private val addressId: Long) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and builds a SchoolsViewModel for the given address every time.
            return SchoolsViewModel(addressId) as T
        }
    }

    /**
     * compareValues orders a null distance before any non-null one.
     */
    class DistanceComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int = compareValues((a as PropertySchool).distanceMiles, (b as PropertySchool).distanceMiles)
    }
}
