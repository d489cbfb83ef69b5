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

class DeepDiveTabsPresenter : BaseViewModel(), v.a.f.a {
    // resolved lazily from the koin container
    val resources: Resources by lazy<Resources> {
        getKoin().a.c(v.a.a.a.g("", Resources::class, null, v.a.a.e.b.c))
    }
    val analyticsUtility: AnalyticsUtility by lazy<AnalyticsUtility> {
        getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c))
    }

    var tabAdapter: TabsViewModel? = null

    private val disposables = s0.a.c0.b()

    val showLineChartSubject = s0.a.l0.b.create<LineChartDeepDiveModel>()
    val lineChartObservable = showLineChartSubject.hide()

    val showPieChartSubject = s0.a.l0.b.create<PieChartDeepDiveModel>()
    val pieChartObservable = showPieChartSubject.hide()

    val showLocationSubject = s0.a.l0.b.create<LocationDeepDiveModel>()
    val locationObservable = showLocationSubject.hide()

    override fun clear() {
        disposables.e()
    }

    fun createLocationTab(adj: LocationAvmFactor?, latLng: LatLng?): TabModel {
        val text = LocationDeepDiveModel.getAdjustmentText(adj?.value, resources)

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
        val props = HashMap<String, String>()
        props["tab_name"] = tabName
        analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsDiveTab,
                AnalyticsTracker.EventCategory.PropertyDetails, props)
    }

}
