/*
 * Holds one page of alert responses and an optional mark-as-read link.
 */
package app.alerts.di

import com.veldavan.dal.network.services.alerts.models.AlertResponse

data class AlertsPage(val alerts: List<AlertResponse>, val markAsReadLink: String?)
