/*
 * Shows the address search view in a dialog fragment with no title. onCreateView inflates the
 * binding and binds the fragment's own AddressSearchViewModel to the search view. onStart sizes
 * the window and schedules focus on the search field, and onDismiss then runs dismissCallback.
 * onStart reads the binding that onCreateView set up, so the delayed focus call only works once
 * the view has been inflated.
 */
package app.onboarding.addresssearch

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.databinding2.OnboardingAddressSearchDialogBinding
import app.image.glide.DisplayUtils
import app.util.setWindowBackgroundColor

class AddressSearchDialog: DialogFragment() {
    var binding: OnboardingAddressSearchDialogBinding? = null

    var viewModel = AddressSearchViewModel()
    var dismissCallback: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()

        val currentDialog = dialog
        currentDialog?.context?.let { context ->
            // Cap the dialog width at 400dp on wide screens
            val maxWidth = DisplayUtils.dpToPx(400f, context)
            // If dpToPx returns 1200 (400 at density 3), a screen width of 1440 gives a 1200
            // window, while 1080 takes MATCH_PARENT.
            if (DisplayUtils.getScreenWidth() > maxWidth) {
                currentDialog.window?.setLayout(maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                currentDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // This runs apart from the sizing block above, so the background colour is set to 0
        // whenever a window exists, even if the context is null.
        currentDialog?.window?.let { setWindowBackgroundColor(0, it) }

        (binding?.root)?.postDelayed(
            {
                // Binding is read again when the action runs, 300 ms after onStart. If the view is
                // gone by then, the safe calls skip the focus.
                binding?.addressSearch?.focusSearchField()
            },
            300
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestWindowFeature must be called before the dialog's content is set, so it
            // belongs here and not later in the lifecycle.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // This runs after the framework's own dismissal on every dismiss path, including back
        // press and cancel.
        dismissCallback?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OnboardingAddressSearchDialogBinding.inflate(inflater, container, false)
        // The view model is bound once, right after inflation. Assigning viewModel later does not
        // rebind the search view.
        binding?.addressSearch?.bind(viewModel)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
