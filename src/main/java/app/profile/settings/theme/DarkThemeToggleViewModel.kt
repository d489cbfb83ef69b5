/*
 * Holds the light or dark toggle state for a settings list item, pulling Resources and
 * SharedPreferences lazily from the global Koin context. The starting side comes from
 * AppCompatDelegate's default night mode, falling back to the resources' night state. Toggle
 * changes go through onStateChanged to setLightMode or setDarkMode. Each of these sets the
 * app-wide mode, stores it under "nightMode" and clears the marker bitmap cache.
 */
package app.profile.settings.theme

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.map.MarkerBitmaps
import app.theme.ThemeState
import app.ui.toggle.ToggleViewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class DarkThemeToggleViewModel : BaseObservable(), ListItem, KoinComponent {

  /**
   * This is resolved on first access, which can happen inside init's fallback branch, so Koin must
   * already be started when this object is built.
   */
  val resources: Resources by lazy {
    getKoin().get<Resources>()
  }

  val preferenceManager: SharedPreferences by lazy {
    getKoin().get<SharedPreferences>()
  }

  /**
   * This is an alias for preferenceManager, which the toggle view uses to remove the stored mode.
   */
  val preferences: SharedPreferences
    get() = preferenceManager

  val toggle: ToggleViewModel

  init {
    // MODE_NIGHT_YES gives Right and MODE_NIGHT_NO gives Left. Any other mode, such as
    // follow-system with night resources active, uses the current resources and here gives Right.
    val defaultToggleState = when {
      AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> {
        ToggleViewModel.ToggleSide.Right
      }
      AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO ||
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> {
        ToggleViewModel.ToggleSide.Left
      }
      else -> {
        if (ThemeState.isNightMode(resources)) {
          ToggleViewModel.ToggleSide.Right
        } else {
          ToggleViewModel.ToggleSide.Left
        }
      }
    }

    // The labels are in Left-then-Right order, matching onStateChanged, which treats Left as light
    // and Right as dark.
    toggle = ToggleViewModel(
        "Light Mode",
        "Dark Mode",
        defaultToggleState,
        this::onStateChanged
    )
  }

  /**
   * Resolves from the global Koin context handler.
   */
  override fun getKoin(): Koin = KoinContextHandler.get()

  private fun onStateChanged(side: ToggleViewModel.ToggleSide) {
    if (side == ToggleViewModel.ToggleSide.Left) {
      setLightMode()
    } else {
      setDarkMode()
    }
  }

  /**
   * Set the app to the light theme.
   */
  fun setLightMode() {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    // apply() writes asynchronously, so the stored value may land after this method returns.
    preferences.edit()
      .putInt("nightMode", AppCompatDelegate.MODE_NIGHT_NO)
      .apply()
    MarkerBitmaps.clearCacheOnThemeChange()
  }

  /**
   * Set the app to the dark theme.
   */
  fun setDarkMode() {
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
    preferences.edit()
      .putInt("nightMode", AppCompatDelegate.MODE_NIGHT_YES)
      .apply()
    MarkerBitmaps.clearCacheOnThemeChange()
  }

  /**
   * Contents always compare equal, so diffing only distinguishes these items by instance identity.
   */
  override fun areContentsTheSame(item: ListItem): Boolean = true
  override fun areItemsTheSame(item: ListItem): Boolean = (item == this)

}
