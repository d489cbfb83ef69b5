package app.mapsearch.boundary

import app.analytics.AnalyticsUtility
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import r0.k.a

class MapSearchBoundaryViewModel : a(), KoinComponent {

    var promptText: String = ""
    var onResultCallback: ((MapSearchBoundaryPresenter.BoundaryPromptAction) -> Unit)? = null

    val analyticsUtility by inject<AnalyticsUtility>()
}
