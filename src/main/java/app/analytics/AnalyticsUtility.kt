/*
 * Contract for tracking screens, logging events and flushing; logEvent defaults to empty params
 * and no session key.
 */
package app.analytics

interface AnalyticsUtility {
    fun trackScreen(key: AnalyticsTracker.AnalyticsKey)
    fun logEvent(eventName: AnalyticsTracker.EventName, category: AnalyticsTracker.EventCategory, params: HashMap<String, Any> = hashMapOf(), sessionKey: AnalyticsTracker.AnalyticsKey? = null)
    fun flush()
}
