/*
 * Handles a failed email settings update by flipping the email toggle back, notifying its binding,
 * logging the error and emitting a message on errorSubject.
 */
package app.settings

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class UpdateErrorHandler(
  private val emailSettings: SettingsViewModel,
  isChecked: Boolean
) : Consumer<Throwable> {

  override fun accept(t: Throwable) {
    // When emailViewModel is null, this step is skipped, but logging and the error message still
    // happen.
    emailSettings.emailViewModel?.apply {
      checked = !checked
      notifyPropertyChanged(42)
    }
    Timber.d(t)
    emailSettings.errorSubject.onNext("Failed to update email settings.")
  }
}
