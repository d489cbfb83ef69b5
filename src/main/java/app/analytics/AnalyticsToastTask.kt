/*
 * Runnable that shows a short toast naming an analytics event and its text, using the owner
 * tracker's app context.
 */
package app.analytics

import android.widget.Toast

class AnalyticsToastTask(val owner: AnalyticsTracker, val event: AnalyticsTracker.EventName, val text: String) : Runnable {
    override fun run() {
        val btext: String = "Analytics: " + event.eventName + text
        Toast.makeText(owner.appContext, btext, Toast.LENGTH_SHORT).show()
    }
}
