/*
 * A consumer that casts each result to UserDetails and fills the name and location info rows from
 * it. The text for both rows is formatted by the SettingsViewModel helpers.
 */
package app.settings

import app.settings.info.SettingsInfoViewModel
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.functions.Consumer

internal class UserDetailsConsumer(
  private val viewModel: SettingsViewModel,
  private val nameInfo: SettingsInfoViewModel,
  private val locationInfo: SettingsInfoViewModel
) : Consumer<Any> {
  override fun accept(result: Any) {
    // A result of any other type throws ClassCastException here.
    val userDetails = result as UserDetails
    val name = viewModel.generateNameString(userDetails)
    nameInfo.info = name
    // Each row is notified right after its info changes, so its bound view refreshes.
    nameInfo.notifyPropertyChanged(126)
    val location = viewModel.generateLocationString(userDetails)
    locationInfo.info = location
    locationInfo.notifyPropertyChanged(126)
  }
}
