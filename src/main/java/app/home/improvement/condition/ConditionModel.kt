/*
 * Holds a condition rating, its Int value and the analytics event to log.
 */
package app.home.improvement.condition

import app.analytics.AnalyticsTracker
import com.veldavan.dal.network.services.homeOwner.models.ConditionRating

data class ConditionModel(val rating: ConditionRating, val value: Int, val analyticsEvent: AnalyticsTracker.EventName)
