/*
 * Adapts a Boolean callback into updateEmailSettings, passing the value through unchanged.
 */
package app.settings

internal class EmailSettingsUpdater(
  private val emailSettings: SettingsViewModel
) : Function1<Boolean, Unit> {

  override fun invoke(_item: Boolean) {
    emailSettings.updateEmailSettings(_item)
  }
}
