/*
 * A frame layout that inflates the theme toggle binding and connects its controls to the bound
 * view model. Taps on the left and right options set the side of the view model's toggle. The
 * switch is checked when the default night mode is neither forced on nor forced off. Checking it
 * returns the app to following the system theme. Unchecking it pins whichever theme is currently
 * showing. Every handler does nothing while viewModel is null.
 */
package app.profile.settings.theme

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDelegate
import app.databinding2.DarkThemeToggleBinding
import app.map.MarkerBitmaps
import app.ui.BindingFrameLayout
import app.theme.ThemeState
import app.ui.toggle.ToggleViewModel

/**
 * A [BindingFrameLayout] that represents the toggle for dark or light mode.
 */
class DarkThemeToggleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BindingFrameLayout<DarkThemeToggleBinding, DarkThemeToggleViewModel>(
  context,
  attrs,
  defStyleAttr
) {

  /**
   * This is declared before the init block, so the inflated views exist when the listeners are
   * attached; passing true attaches them to this layout.
   */
  override val binding: DarkThemeToggleBinding =
    DarkThemeToggleBinding.inflateView(LayoutInflater.from(context), this, true)

  init {
    // With clipping off, children may draw outside this layout's bounds and padding.
    clipChildren = false
    clipToPadding = false

    binding.host.leftOption.setOnClickListener {
      viewModel?.toggle?.setSide(ToggleViewModel.ToggleSide.Left)
    }

    binding.host.rightOption.setOnClickListener {
      viewModel?.toggle?.setSide(ToggleViewModel.ToggleSide.Right)
    }

    // Checked means the app follows the system's night mode.
    val nightMode = AppCompatDelegate.getDefaultNightMode()
    // For example, MODE_NIGHT_FOLLOW_SYSTEM is neither forced value, so the switch starts checked.
    binding.toggle.isChecked =
      nightMode != AppCompatDelegate.MODE_NIGHT_YES && nightMode != AppCompatDelegate.MODE_NIGHT_NO

    // The listener is attached after the initial isChecked assignment, so setting that starting
    // state does not trigger a theme change.
    binding.toggle.setOnCheckedChangeListener { _, isChecked ->
      viewModel?.let {
        if (isChecked) {
          AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
          // This drops the value that setLightMode and setDarkMode store under the same key.
          it.preferences.edit().remove("nightMode").apply()
          MarkerBitmaps.clearCacheOnThemeChange()
        } else {
          // When the user unchecks, the current appearance is kept: a night-styled resource set
          // pins dark mode, otherwise light mode.
          if (ThemeState.isNightMode(it.resources)) {
            it.setDarkMode()
          } else {
            it.setLightMode()
          }
        }
      }
    }
  }
}
