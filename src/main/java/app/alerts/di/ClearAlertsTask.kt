/*
 * Deletes every stored alert through the repository's database when run.
 */
package app.alerts.di

class ClearAlertsTask(private val repository: AlertRepository) : Runnable {
    override fun run() {
        repository.database
            .alertsDao()
            .deleteAllAlerts()
    }
}
