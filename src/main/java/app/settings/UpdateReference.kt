/*
 * Writes a Boolean into a ToggleItem's checked field, then notifies its bound observers.
 */
package app.settings

import app.ui.toggle2.ToggleItem

internal class UpdateReference(
  private val receiver: ToggleItem
) : Function1<Boolean, Unit> {

  override fun invoke(checked: Boolean) {
    receiver.checked = checked
    receiver.notifyPropertyChanged(42)
  }
}
