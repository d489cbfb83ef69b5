/*
 * One queueable alert with its sort priority, visibility flag and view factory.
 */
package app.map.alert

import android.content.Context

data class MapMessageModel(
   val priority: Int,
   var shouldShow: Boolean,
   val createViewFunc: (Context) -> AlertView
)
