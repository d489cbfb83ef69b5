/*
 * Draws the sign-out row and, when its button is tapped, builds and shows a confirmation dialog
 * from the bound SignOutViewModel. bind only stores the model, and the click listener set in init
 * reads it later, so taps before the first bind do nothing. The dialog's confirm action clears the
 * session through the model and then logs a sign-out event.
 */
package app.settings.signout

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import app.adapter.ViewBinder
import app.analytics.AnalyticsTracker
import app.databinding2.SettingsSignOutBinding
import c.a.a.c.dialog.DialogViewModel
import app.image.glide.DisplayUtils
import com.veldavan.veldavan.R
import app.util.createDialogView
import app.util.setWindowBackgroundColor
import app.util.showDialogView

class SettingsSignOutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
:  FrameLayout(context, attrs, defStyleAttr), ViewBinder<SignOutViewModel> {

    val binding = SettingsSignOutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until bind runs; the click listener skips all work while it is null.
     */
    var viewModel: SignOutViewModel? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.button.setOnClickListener {

            // Strings are read at tap time from the model's Resources, so its lazy Resources
            // lookup first happens here.
            viewModel?.let { viewModel: SignOutViewModel ->
                val title = viewModel.resources.getString(R.string.logout_confirmation_header)
                val message = viewModel.resources.getString(R.string.logout_confirmation)
                val cancelLabel = viewModel.resources.getString(R.string.cancel)
                val logoutLabel = viewModel.resources.getString(R.string.logout_confirmation_logout)

                // firstAction goes with the logout label; it clears the session first and only
                // then logs the sign-out event.
                val dialogViewModel = DialogViewModel(
                    title = title,
                    message = message,
                    firstLabel = logoutLabel,
                    cancelLabel = cancelLabel,
                    firstAction = {
                        viewModel.userManagement.clearSession()
                        viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.SignOut, AnalyticsTracker.EventCategory.Profile)
                    })
                val dialog = Dialog(context)
                // The title feature is removed before any content is set, because Android requires
                // requestWindowFeature to be called before that.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                // The message is passed both inside the dialog model and as its own argument.
                val dialogView = createDialogView(dialog, dialogViewModel, message).apply {
                    bind(dialogViewModel)
                }

                // The returned window may be null; background and size are changed only when it is
                // not.
                val window = showDialogView(dialogView.binding, dialog, dialogView)
                if (window != null) {
                    setWindowBackgroundColor(0, window)
                }
                val width = DisplayUtils.dpToPx(400.0f, context)
                // A fixed width is used only when it is narrower than the screen: if dpToPx turns
                // 400 into 1050 pixels, a 1080-pixel screen gets a 1050-wide dialog, while a
                // 720-pixel screen gets MATCH_PARENT.
                if (width < DisplayUtils.getScreenWidth()) {
                    window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
            }
        }
    }

    override fun bind(viewModel: SignOutViewModel) {
        // Stores the model for the click listener; no binding variable is set here.
        this.viewModel = viewModel
        binding.executePendingBindings()
    }
}
