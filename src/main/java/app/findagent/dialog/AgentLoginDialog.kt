/*
 * Shows a dialog with no title that either offers a sign-up prompt or, for a logged-in user, hides
 * its content and leaves only the close button. onCreateView inflates the binding that
 * onViewCreated then reads, so the view must exist before the click handlers and the styled title
 * are set. onStart sizes the window and clears its background each time the fragment starts.
 * onActivityCreated attaches the window animation style. Tapping the content dismisses the dialog
 * and starts LoginActivity.
 */
package app.findagent.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.auth.session.LoginStatusService
import app.databinding2.FindAgentSuccessBinding
import app.image.glide.DisplayUtils
import app.util.setWindowBackgroundColor
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import org.koin.core.KoinComponent
import org.koin.core.inject

class AgentLoginDialog : DialogFragment(), KoinComponent {
    /**
     * Set in onCreateView. Until then, the safe calls make every view step in onViewCreated do
     * nothing.
     */
    private var binding: FindAgentSuccessBinding? = null

    /**
     * Resolved lazily from Koin on first use, and decides in onViewCreated whether the sign-up
     * content is shown at all.
     */
    private val loginStatusManager : LoginStatusService by inject()

    companion object {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requested on the new dialog before any content is set, so no title bar takes space above
        // the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            dialog.context?.let { context ->
                val minimumDialogWidth = DisplayUtils.dpToPx(400f, context)
                val deviceScreenWidth = DisplayUtils.getScreenWidth()
                // Caps the width at the converted 400dp on wide screens. With a converted width of
                // 1000 and a screen width of 1080 the window is 1000 wide, while on a 900-wide
                // screen it falls back to matching the parent.
                if (deviceScreenWidth > minimumDialogWidth) {
                    dialog.window?.setLayout(minimumDialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                } else {
                    dialog.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.let { setWindowBackgroundColor(Color.TRANSPARENT, it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if(loginStatusManager.isLoggedIn()) {
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.contentLayout?.setOnClickListener {
                // dismiss the dialog, then open the sign-up screen
                dismiss()
                val intent = Intent(requireContext(), LoginActivity::class.java)
                // Brings an existing LoginActivity instance to the front instead of stacking a new
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("loginState", 1)
                startActivity(intent)
            }
            binding?.titleText?.let {
                val string = "Don’t have an account? Sign up"
                val spannable = SpannableString(string)
                // Indices 23 to 30 cover exactly "Sign up", the last seven characters, so changing
                // the text means moving both span ranges.
                spannable.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.come_home_secondary_gradient)),
                    23,
                    30,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannable.setSpan(
                    UnderlineSpan(),
                    23,
                    30,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                it.text = spannable
            }
        }

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set here, once the dialog's window exists, so the style's enter and exit animations
        // apply to it.
        dialog?.window?.attributes?.windowAnimations = R.style.VerifyDialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FindAgentSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
