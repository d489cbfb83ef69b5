/*
 * Holds the prompt text, the presenter's result callback and an injected analytics helper that
 * BoundaryPromptView uses on each tap.
 */
package app.mapsearch.boundary

import app.analytics.AnalyticsUtility
import org.koin.core.KoinComponent
import org.koin.core.inject
import androidx.databinding.BaseObservable

class MapSearchBoundaryViewModel : BaseObservable(), KoinComponent {

    var promptText: String = ""
    var onResultCallback: ((MapSearchBoundaryPresenter.BoundaryPromptAction) -> Unit)? = null

    val analyticsUtility by inject<AnalyticsUtility>()
}
