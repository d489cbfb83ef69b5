package app.profile.settings.theme

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.BaseObservable
import app.adapter.ListItem
import app.map.MarkerBitmaps
import app.ui.toggle.ComeHomeToggleViewModel
import c.e.a.a.d.o.s

class DarkThemeToggleViewModel : BaseObservable(), ListItem, v.a.f.a {

  val resources: Resources by lazy {
    getKoin().a.c(
      v.a.a.a.g(
        "",
        Resources::class,
        null,
        v.a.a.e.b.c
      )
    )
  }

  val preferenceManager: SharedPreferences by lazy {
    getKoin().a.c(
      v.a.a.a.g(
        "",
        SharedPreferences::class,
        null,
        v.a.a.e.b.c
      )
    )
  }

  val preferences: SharedPreferences
    get() = preferenceManager

  val toggle: ComeHomeToggleViewModel

  init {
    val defaultToggleState = when {
      AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> {
        ComeHomeToggleViewModel.State.Right
      }
      AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO ||
        AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES -> {
        ComeHomeToggleViewModel.State.Left
      }
      else -> {
        if (s.s0(resources)) {
          ComeHomeToggleViewModel.State.Right
        } else {
          ComeHomeToggleViewModel.State.Left
        }
      }
    }

    toggle = ComeHomeToggleViewModel(
        "Light Mode",
        "Dark Mode",
        defaultToggleState,
        this::onStateChanged
    )
  }

  override fun getKoin(): v.a.a.c_2 = s0.a.i0.a.g()

  private fun onStateChanged(side: ComeHomeToggleViewModel.State) {
    if (side == ComeHomeToggleViewModel.State.Left) {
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

  override fun areContentsTheSame(item: ListItem): Boolean = true
  override fun areItemsTheSame(item: ListItem): Boolean = (item == this)

}
