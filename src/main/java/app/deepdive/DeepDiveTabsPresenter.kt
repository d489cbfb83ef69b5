/*
 * Holds three streams of deep-dive models (line chart, pie chart and location) and logs an
 * analytics event for each tab selection. Tab callbacks log the tab's name, then push their model
 * into the matching subject, and whoever listens to the hidden observable shows it.
 * createLocationTab builds such a callback for the location tab. Resources and analytics are
 * fetched from Koin the first time they are read, so Koin must already be started by then.
 */
package app.deepdive

import android.content.res.Resources
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import app.avm.piechartdeepdive.PieChartDeepDiveModel
import app.base.BaseViewModel
import app.linechart.LineChartDeepDiveModel
import app.ui.locationdeepdive.LocationDeepDiveModel
import app.ui.tabs.tab.TabModel
import app.ui.tabs2.TabsViewModel
import com.google.android.gms.maps.model.LatLng
import com.veldavan.dal.network.services.propertyService.models.AvmFactor.LocationAvmFactor
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent

class DeepDiveTabsPresenter : BaseViewModel(), KoinComponent {
    // resolved lazily from the koin container
    val resources: Resources by lazy<Resources> {
        getKoin().get<Resources>()
    }
    val analyticsUtility: AnalyticsUtility by lazy<AnalyticsUtility> {
        getKoin().get<AnalyticsUtility>()
    }

    var tabAdapter: TabsViewModel? = null

    private val disposables = CompositeDisposable()

    val showLineChartSubject = PublishSubject.create<LineChartDeepDiveModel>()
    /**
     * hide() exposes the subject only as an Observable, so listeners can't emit into it. A
     * PublishSubject delivers only the items sent after subscribing, so a listener must be
     * attached before any tab is tapped.
     */
    val lineChartObservable = showLineChartSubject.hide()

    val showPieChartSubject = PublishSubject.create<PieChartDeepDiveModel>()
    val pieChartObservable = showPieChartSubject.hide()

    val showLocationSubject = PublishSubject.create<LocationDeepDiveModel>()
    val locationObservable = showLocationSubject.hide()

    override fun clear() {
        disposables.clear()
    }

    fun createLocationTab(adj: LocationAvmFactor?, latLng: LatLng?): TabModel {
        // A null factor gives a null value, which goes to both the adjustment text and the model.
        val text = LocationDeepDiveModel.getAdjustmentText(adj?.value, resources)

        // The model is built once, and every tap on this tab emits that same instance.
        return LocationDeepDiveModel(latLng, text, adj?.value).let {
            TabModel("LocationAvmFactor",
                    "Location",
                    R.drawable.ic_avm_location,
                    {
                        logTabSelectEvent("Location")
                        showLocationSubject.onNext(it)
                    })
        }
    }

    fun logTabSelectEvent(tabName: String) {
        val props = HashMap<String, Any>()
        // The event carries one property, "tab_name", holding the given name, for example
        // "Location".
        props["tab_name"] = tabName
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsDiveTab,
                AnalyticsTracker.EventCategory.PropertyDetails, props)
    }

}
