/*
 * Logs a debug line once alerts have been marked as read.
 */
package app.alerts

import io.reactivex.functions.Action
import timber.log.Timber

object MarkReadSuccessAction : Action {
  override fun run() {
    Timber.d("Successfully marked alerts as read")
  }
}
