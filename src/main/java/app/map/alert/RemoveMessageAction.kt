/*
 * Removal callback that drops its model from the presenter's queue, fades out the current alert
 * and shows the next queued one.
 */
package app.map.alert

import android.view.ViewGroup

class RemoveMessageAction(
   group: ViewGroup,
   private val presenter: MapAlertPresenter,
   private val model: MapMessageModel
) : () -> Unit {
   override fun invoke() {
      presenter.messageQueue.messages.remove(model)
      presenter.dismissAlert()
      presenter.showAlert()
   }
}
