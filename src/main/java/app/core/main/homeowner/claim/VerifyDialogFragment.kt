/*
 * Shows a titleless dialog built from its own layout, with one action button that closes it. No
 * timer is involved, so it stays open until the button or a normal dismissal closes it. Its window
 * animation, capped width and background are set in the same lifecycle steps as
 * DelayedDismissDialogFragment: the feature request in onCreateDialog, the animation in
 * onActivityCreated, and the layout in onStart.
 */
package app.core.main.homeowner.claim

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding2.VerifyFailureDialogBinding
import app.image.glide.DisplayUtils
import app.util.setWindowBackgroundColor
import com.veldavan.veldavan.R

class VerifyDialogFragment : DialogFragment() {

    companion object {}

    private var binding: VerifyFailureDialogBinding? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is assigned in onCreateView, which runs before onViewCreated, so the listener is
        // attached to the inflated button.
        binding?.let { it ->
            it.actionButton?.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                dismiss()
            }
        })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This must happen before any content view is set on the dialog, or the request fails, so
        // it is done at creation time.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let { it ->
            it.window?.let { it ->
                it.attributes?.let { it ->
                    it.windowAnimations = R.style.VerifyDialogAnimation
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifyFailureDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { it ->
            it.context?.let { context ->
                val width = DisplayUtils.dpToPx(400f, context)
                if (DisplayUtils.getScreenWidth() > width) {
                    it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

            }
        }
        // Runs on every start, so the background is set again each time the dialog returns to the
        // foreground.
        dialog?.let { it ->
            it.window?.let { it ->
                setWindowBackgroundColor(0, it)
            }
        }
    }
}
