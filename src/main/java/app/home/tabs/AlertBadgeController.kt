package app.home.tabs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.alerts.di.AlertRepository as AlertsService
import app.ui.measuredtext.TextItemModel
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Updates the alerts tab's badge with the number of unread alerts, for as long as the given
 * lifecycle lasts.
 */
class AlertBadgeController(
    val alertTabViewModel: TextItemModel,
    lifecycle: Lifecycle
) : KoinComponent {

    private val alertsService: AlertsService by inject()

    init {
        // Badge shows the number of unread alerts
        alertsService.getAlerts().observe(LifecycleAdapter(lifecycle),
            Observer { alerts ->
                alertTabViewModel.index = alerts?.filter { !it.read }?.size ?: 0
                alertTabViewModel.notifyPropertyChanged(22)
                alertTabViewModel.notifyPropertyChanged(23)
            })
    }

    /**
     * LiveData.observe needs a LifecycleOwner. This wraps the given Lifecycle so the observer is
     * removed when that lifecycle is destroyed.
     */
    private class LifecycleAdapter(private val adapted: Lifecycle) : LifecycleOwner {
        override val lifecycle: Lifecycle get() = adapted
    }
}
