/*
 * Holds coverage state for the selected place through Rx subjects, exposing read-only streams via
 * hide(). Selecting a place publishes its id, looks the place up through the injected repository
 * and, when its coverage type is known but not Full and the prompt flag is unset, emits the place
 * id on the prompt stream. County ids and the coverage state are written by outside collaborators
 * such as the coverage list consumer. The lookup subscriptions are collected in one composite
 * disposable.
 */
package app.place.coverage

import android.content.SharedPreferences
import app.rx.disposedBy
import com.veldavan.dal.network.services.heatmap.models.MlsCoverageArea
import app.placesearch.PlaceRepository
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject
import app.analytics.AnalyticsUtility
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class PlaceCoverageManager : KoinComponent {

    //region definitions
    enum class TileCoverage {
        Full, Partial, None
    }
    //endregion

    //region properties
    override fun getKoin(): Koin {
        // Injection resolves through the global Koin context, so it must be started before any
        // injected property is first read.
        return KoinContextHandler.get()
    }

    private val sharedPreferences: SharedPreferences by inject()

    private val placeFactory: PlaceRepository by inject()

    internal val analyticsUtility: AnalyticsUtility by inject()

    internal val compositeDisposable = CompositeDisposable()

    /**
     * New subscribers see Full until a consumer reports otherwise.
     */
    internal val coverageSubject = BehaviorSubject.createDefault<TileCoverage>(TileCoverage.Full)

    private val selectedPlaceSubject = BehaviorSubject.createDefault<String>("")
    val selectedPlace = selectedPlaceSubject.hide()

    private val showCoveragePromptSubject = PublishSubject.create<String>()
    val showCoveragePrompt = showCoveragePromptSubject.hide()

    internal val showSimpleCoveragePromptSubject = PublishSubject.create<Unit>()
    val showSimpleCoveragePrompt = showSimpleCoveragePromptSubject.hide()

    var countyIds: List<String> = listOf()
    //endregion

    //region methods
    fun selectPlace(placeId: String) {
        selectedPlaceSubject.onNext(placeId)
        val tileCoverage = placeFactory.lookupPlace(placeId)
            .subscribe({ placeResult ->
                val mlsCoverage = MlsCoverageArea.coverageTypeForValue(placeResult.place.mlscoverage)
                if (mlsCoverage != null && mlsCoverage != MlsCoverageArea.CoverageType.Full) {
                    // The flag is only read here, so this prompt keeps firing until the flag is
                    // set.
                    if (!sharedPreferences.getBoolean("mlsPromptShown", false)) {
                        showCoveragePromptSubject.onNext(placeId)
                    }
                }
            }, { t: Throwable? -> Timber.e(t) })

        tileCoverage.disposedBy(compositeDisposable)
    }

    fun showCoveragePrompt(countyId: String? = null) {
        // A null county id is emitted as an empty string.
        showCoveragePromptSubject.onNext(countyId ?: "")
    }
    //endregion
}
