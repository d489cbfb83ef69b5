/*
 * A dialog fragment that shows an inflated success layout in an untitled dialog and closes itself
 * two seconds after its view is created. A flag set in onDismiss stops the delayed close when the
 * dialog was already dismissed. The window animation is set once the activity exists, and the
 * window is sized and given its background on each start.
 */
package app.core.main.homeowner.claim

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.databinding2.VerifySuccessDialogBinding
import app.image.glide.DisplayUtils
import app.util.setWindowBackgroundColor
import com.veldavan.veldavan.R

class DelayedDismissDialogFragment : DialogFragment() {

    companion object {}

    private var binding: VerifySuccessDialogBinding? = null

    /**
     * Set only in onDismiss and read by the delayed task, so a manual dismiss is not repeated.
     */
    private var dismissed = false


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handler() binds to the looper of the calling thread. The runnable holds the fragment
        // until it runs.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (!dismissed) {
                    // Allowing state loss lets the close go ahead even after the host has saved
                    // its state.
                    dismissAllowingStateLoss()
                }
            }
        }, 2000)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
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
        dismissed = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VerifySuccessDialogBinding.inflate(inflater, container, false)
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
                // Caps the width at 400 dp. At density 2 that is 800 px, so a 1080 px screen gets
                // 800 px and a narrower screen fills its width.
                if (DisplayUtils.getScreenWidth() > width) {
                    it.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }

            }
        }
        dialog?.let { it ->
            it.window?.let { it ->
                setWindowBackgroundColor(0, it)
            }
        }
    }
}
