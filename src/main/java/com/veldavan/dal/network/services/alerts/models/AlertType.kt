/*
 * Alert kinds with server type names; ALL has none, so null.
 */
package com.veldavan.dal.network.services.alerts.models

import androidx.annotation.Keep

@Keep
enum class AlertType(val typeName: String?) {
    ALL(null), WATCHLIST("property_update"), SAVED_SEARCH("saved_search_result")
}
