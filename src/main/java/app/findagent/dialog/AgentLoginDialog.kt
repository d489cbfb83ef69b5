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
import app.auth.session.LoginStatusService
import app.databinding2.FindAgentSuccessBinding
import app.image.glide.DisplayUtils
import app.util.setWindowBackgroundColor
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import r0.m.d.c_2
import v.a.f.a

class AgentLoginDialog : c_2(), a {
    private var binding: FindAgentSuccessBinding? = null

    private val loginStatusManager : LoginStatusService by inject()

    companion object {
    }

    override fun a1(savedInstanceState: Bundle?): Dialog {
        val dialog = super.a1(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun D0() {
        super.D0()
        h0?.let { dialog ->
            dialog.context?.let { context ->
                val minimumDialogWidth = DisplayUtils.dpToPx(400f, context)
                val deviceScreenWidth = DisplayUtils.screenWidth()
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
        h0?.window?.let { setWindowBackgroundColor(Color.TRANSPARENT, it) }
    }

    override fun F0(view: View, savedInstanceState: Bundle?) {
        if(loginStatusManager.isLoggedIn()) {
            binding?.contentLayout?.visibility = View.GONE
        } else {
            binding?.contentLayout?.setOnClickListener {
                // dismiss the dialog, then open the sign-up screen
                Z0(false, false)
                val intent = Intent(R(), LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                intent.putExtra("loginState", 1)
                W0(intent)
            }
            binding?.titleText?.let {
                val string = "Don’t have an account? Sign up"
                val spannable = SpannableString(string)
                spannable.setSpan(
                    ForegroundColorSpan(Y().getColor(R.color.come_home_secondary_gradient)),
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
            Z0(false, false)
        }
    }

    override fun g0(savedInstanceState: Bundle?) {
        super.g0(savedInstanceState)
        h0?.window?.attributes?.windowAnimations = R.style.VerifyDialogAnimation
    }

    override fun p0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FindAgentSuccessBinding.inflate(inflater, container, false)
        return binding?.i
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
