/*
 * On invoke, emits Unit on the settings view model's editProfileSubject.
 */
package app.settings

internal class NotifyChangedAction(
  private val emailSettings: SettingsViewModel
) : Function0<Unit> {

  override fun invoke() {
    emailSettings.editProfileSubject.onNext(Unit)
  }
}
