/*
 * Runs one screen that switches among login, signup and forgot-password forms, keeping the current
 * form in LoginViewModel.mode. applyState shows or hides the fields and relabels the buttons for a
 * mode, then stores that mode; most other methods branch on the stored mode to pick an analytics
 * event or a request body. Submitting builds a body from the text fields and hands it to
 * LoginPresenter, which reports back through the LoginHandler overrides setLoading, handleError,
 * showMessage and hideProgress. Views are reached through the extension properties at the end,
 * whose fragment versions call requireView() and so need a live view.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.animation.Insets as FragmentAnimation
import app.animation.FragmentNavigator
import app.image.glide.DisplayUtils
import app.login.LoginMode as LoginState
import app.ui.alert.AlertPresenter as AlertDisplay

import com.veldavan.dal.network.services.loginSignup.Application
import com.veldavan.dal.network.services.loginSignup.models.ForgotPasswordBody
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginGrantType
import com.veldavan.dal.network.services.loginSignup.models.SignupBody
import com.veldavan.veldavan.BuildConfig
import com.veldavan.veldavan.R

import com.google.android.material.textfield.TextInputLayout

import java.lang.ref.WeakReference

import org.koin.core.KoinComponent
import org.koin.core.inject

class LoginFragment : Fragment(), LoginHandler, FragmentNavigator, KoinComponent {

    /**
     * Held weakly, so the fragment keeps no strong reference to its host. It is set in onAttach
     * and cleared in onDetach, so hideProgress may find it null or emptied and then notifies
     * nobody.
     */
    private var listener: WeakReference<LoginCallback>? = null
    private val analyticsUtility: AnalyticsUtility by inject()

    private lateinit var viewModel: LoginViewModel

    /**
     * Built once with the fragment instance and handed this fragment as its LoginHandler;
     * onDestroyView disposes it.
     */
    private val presenter = LoginPresenter(this)

    private val containerId: Int = R.id.fragment_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so mode and passwordVisible outlive a
        // destroyed and recreated view.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
        // When arguments exist they must hold a LoginState under KEY_CONTENT_TYPE; a missing or
        // differently typed value makes this cast throw. Without arguments the ViewModel's own
        // default mode is used.
        arguments?.let { args ->
            viewModel.mode = args.getSerializable(KEY_CONTENT_TYPE) as LoginState
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.layout_login, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoginCallback) {
            listener = WeakReference(context)
        }

        // Checked after the context, so when both the parent fragment and the activity implement
        // LoginCallback, the parent fragment is the one kept.
        parentFragment?.let { parent ->
            if (parent is LoginCallback) {
                listener = WeakReference(parent)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each field's focus listener clears any shown error as soon as the field gains focus and
        // logs a mode-specific event. Losing focus does nothing beyond picking the event name.
        view.email.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) view.errorLabel.text = null
            val eventName = when (viewModel.mode) {
                LoginState.Login -> EventName.LoginEmail
                LoginState.Signup -> EventName.SignupEmail
                LoginState.ForgotPassword -> EventName.ForgotPasswordEmail
            }
            if (hasFocus) {
                analyticsUtility.logEvent(eventName, EventCategory.SignUp)
            }
        }
        view.password.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) view.errorLabel.text = null
            val eventName = when (viewModel.mode) {
                LoginState.Login -> EventName.LoginPassword
                LoginState.Signup -> EventName.SignupPassword
                LoginState.ForgotPassword -> EventName.ForgotPasswordPassword
            }
            if (hasFocus) {
                analyticsUtility.logEvent(eventName, EventCategory.SignUp)
            }
        }
        // The name fields are only visible in Signup, so their events are logged only in that
        // mode.
        view.firstName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) view.errorLabel.text = null
            if (hasFocus && viewModel.mode == LoginState.Signup) {
                analyticsUtility.logEvent(EventName.SignupFirstName, EventCategory.SignUp)
            }
        }
        view.lastName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) view.errorLabel.text = null
            if (hasFocus && viewModel.mode == LoginState.Signup) {
                analyticsUtility.logEvent(EventName.SignupLastName, EventCategory.SignUp)
            }
        }

        // The keyboard's Done action on the password field submits the form and returns true to
        // consume the action; any other action returns false so default handling goes on.
        view.password.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return if (actionId == EditorInfo.IME_ACTION_DONE) {
                    completeFlow()
                    true
                } else false
            }

        })
        view.loginButton.setOnClickListener { completeFlow() }
        view.stateButton.setOnClickListener { handleStateChange() }
        view.forgotPasswordButton.setOnClickListener {
            applyState(LoginState.ForgotPassword)
            analyticsUtility.logEvent(EventName.ForgotPasswordLand, EventCategory.SignUp)
        }
        // The three URLs fill placeholders in the termsOfUse string, which is parsed as HTML;
        // LinkMovementMethod is what makes the resulting links respond to taps.
        val termsUrl = resources.getString(R.string.url_terms_and_conditions)
        val privacyUrl = resources.getString(R.string.url_privacy_policy)
        val californiaUrl = resources.getString(R.string.url_california_privacy_policy)
        view.termsOfUse.text =
            Html.fromHtml(getString(R.string.termsOfUse, termsUrl, privacyUrl, californiaUrl))
        view.termsOfUse.movementMethod = LinkMovementMethod.getInstance()
        updateTermsCheckbox()
        // Tapping the container flips viewModel.passwordVisible and mirrors it into the checkbox.
        // completeFlow later passes that same flag to handleSignup.
        view.termsOfUseCheckboxContainer.setOnClickListener {
            viewModel.passwordVisible = !viewModel.passwordVisible
            updateTermsCheckbox()
        }
        // The form for the current mode is laid out before the landing event is logged at the end
        // of this method.
        applyState(viewModel.mode)

        val action = when (viewModel.mode) {
            LoginState.Login -> EventName.LoginLand
            LoginState.Signup -> EventName.SignupLand
            LoginState.ForgotPassword -> EventName.ForgotPasswordLand
        }
        this.view?.email?.let { emailView ->
            context?.let { context ->
                emailView.dropDownWidth = DisplayUtils.dpToPx(190f, context)

                val domains = mutableListOf("gmail.com",
                    "yahoo.com",
                    "hotmail.com",
                    "outlook.com",
                    "iCloud.com",
                    "aol.com",
                    "msn.com"
                )
                // Inserting at index 0 places this domain ahead of the public ones in the list
                // given to the adapter.
                if (BuildConfig.FLAVOR != "prod") {
                    // outside of prod, suggest the company domain first
                    domains.add(0, "company.example")
                }
                emailView.setAdapter(
                    EmailSuggestAdapter(
                        context,
                        R.layout.view_auto_complete_item,
                        domains
                    )
                )
            }
        }
        // Debug builds open with every field prefilled, so the form can be submitted without
        // typing.
        if (BuildConfig.DEBUG) {
            view.email.setText("tester+1@mail.example")
            view.password.setText("password")
            view.firstName.setText("First Name")
            view.lastName.setText("Last Name")
        }
        analyticsUtility.logEvent(
            action,
            EventCategory.SignUp
        )
    }

    /**
     * Reads the visible fields, builds the request body that matches the current mode and passes
     * it to the presenter. It then hides the keyboard and logs a submit event; both happen
     * whatever the presenter later reports.
     */
    private fun completeFlow() {
        when (viewModel.mode) {
            LoginState.Login -> {
                val body = LoginBody(
                    LoginGrantType.User,
                    email.text.toString(),
                    password.text.toString()
                )
                presenter.handleLogin(body)
            }
            LoginState.Signup -> {
                val body = SignupBody(
                    email.text.toString(),
                    password.text.toString(),
                    Application.Investor.type,
                    firstName.text.toString(),
                    lastName.text.toString()
                )
                // The second argument is the state kept by the terms checkbox container's toggle.
                presenter.handleSignup(body, viewModel.passwordVisible)
            }
            LoginState.ForgotPassword -> {
                presenter.handleForgotPassword(ForgotPasswordBody(email.text.toString()))
            }
        }
        hideKeyboard()
        val action = when (viewModel.mode) {
            LoginState.Login -> EventName.LoginSubmit
            LoginState.Signup -> EventName.SignupSubmit
            LoginState.ForgotPassword -> EventName.ForgotPasswordSubmit
        }
        analyticsUtility.logEvent(
            action,
            EventCategory.SignUp
        )
    }

    // toggles between the login and signup forms
    private fun handleStateChange() {
        // Only ForgotPassword returns to Login without logging a flip event.
        if (viewModel.mode == LoginState.Login) {
            applyState(LoginState.Signup)
            analyticsUtility.logEvent(EventName.SignUpFlip, EventCategory.SignUp)
        } else if (viewModel.mode == LoginState.Signup) {
            applyState(LoginState.Login)
            analyticsUtility.logEvent(EventName.LoginFlip, EventCategory.SignUp)
        } else if (viewModel.mode == LoginState.ForgotPassword) {
            applyState(LoginState.Login)
        }
    }

    private fun hideKeyboard() {
        // Returns before the requireView-backed field properties below are touched, so a call with
        // no view does nothing.
        val view = view ?: return
        email.clearFocus()
        password.clearFocus()
        firstName.clearFocus()
        lastName.clearFocus()
        // Passing 0 as flags hides the soft keyboard for the window that holds this fragment's
        // view.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * A null message clears the label, and in that case nothing is logged. A non-null message is
     * logged as a client or server error for the current mode, with the text under the "error"
     * key.
     */
    override fun handleError(errorMessage: String?, isClient: Boolean) {
        view?.errorLabel?.text = errorMessage

        errorMessage?.let {
            val action = if (isClient) {
                when (viewModel.mode) {
                    LoginState.Login -> {
                        EventName.LoginErrorClient
                    }
                    LoginState.Signup -> {
                        EventName.SignupErrorClient
                    }
                    LoginState.ForgotPassword -> {
                        EventName.ForgotPasswordErrorClient
                    }
                }
            } else {
                when (viewModel.mode) {
                    LoginState.Login -> {
                        EventName.LoginErrorServer
                    }
                    LoginState.Signup -> {
                        EventName.SignupErrorServer
                    }
                    LoginState.ForgotPassword -> {
                        EventName.ForgotPasswordErrorServer
                    }
                }
            }

            analyticsUtility.logEvent(
                action,
                EventCategory.SignUp,
                hashMapOf<String, Any>("error" to errorMessage)
            )
        }
    }

    /**
     * Shows an alert only when both a message and a context are present; otherwise it silently
     * does nothing.
     */
    override fun showMessage(message: String?) {
        message?.let {
            context?.let { AlertDisplay.show(it, message) }
        }
    }

    /**
     * Clearing the weak reference means later presenter callbacks cannot reach the detached host.
     */
    override fun onDetach() {
        super.onDetach()
        listener?.clear()
    }

    /**
     * Lays out the form for the given state and only afterwards records it as the mode. Every
     * caller therefore also clears the error label and hides the keyboard. The typeface is reset
     * on each call, and it is skipped when no context is attached.
     */
    private fun applyState(state: LoginState) {
        errorLabel.text = null

        context?.let { c ->
            val avenirFont = ResourcesCompat.getFont(c, R.font.avenir_book)
            passwordInputLayout.typeface = avenirFont
            text_input_layout3.typeface = avenirFont
        }

        when (state) {
            LoginState.Login -> {
                firstName.visibility = View.GONE
                lastName.visibility = View.GONE
                email.visibility = View.VISIBLE
                password.visibility = View.VISIBLE
                passwordInputLayout.visibility = View.VISIBLE
                stateButton.visibility = View.VISIBLE

                forgotPasswordButton.visibility = View.VISIBLE

                termsOfUseContainer.visibility = View.GONE
                // The state button reads as grey text, a space, then a highlighted word. The span
                // starts at greyText.length, so only the second part is colored: for a 9-character
                // prompt plus the space (10) and a 6-character word, it covers indices 10 to 16.
                val greyText = context?.resources?.getText(R.string.stateButton_login).toString() + " "
                val redText = context?.resources?.getText(R.string.loginButton_signup).toString()

                val spannableString = SpannableString(greyText + redText)
                val foregroundSpan = ForegroundColorSpan(resources.getColor(R.color.come_home_primary))

                spannableString.setSpan(foregroundSpan, greyText.length, greyText.length + redText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                stateButton.text = spannableString
                loginButton.text = context?.getText(R.string.loginButton_login)
                forSaleTextView.text = context?.getText(R.string.title_login)
                subtitleTextView.text = context?.getText(R.string.subtitle_login)
            }
            LoginState.Signup -> {
                firstName.visibility = View.VISIBLE
                lastName.visibility = View.VISIBLE
                email.visibility = View.VISIBLE
                password.visibility = View.VISIBLE
                passwordInputLayout.visibility = View.VISIBLE
                stateButton.visibility = View.VISIBLE
                forgotPasswordButton.visibility = View.GONE
                termsOfUseContainer.visibility = View.VISIBLE
                val greyText = context?.resources?.getText(R.string.stateButton_signup).toString() + " "
                val redText = context?.resources?.getText(R.string.loginButton_login).toString()

                val spannableString = SpannableString(greyText + redText)
                val foregroundSpan = ForegroundColorSpan(resources.getColor(R.color.come_home_primary))

                spannableString.setSpan(foregroundSpan, greyText.length, greyText.length + redText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                stateButton.text = spannableString
                loginButton.text = context?.getText(R.string.loginButton_signup)
                forSaleTextView.text = context?.getText(R.string.title_signup)
                subtitleTextView.text = context?.getText(R.string.subtitle_signup)
            }
            LoginState.ForgotPassword -> {
                // The password is wiped here because this form hides the field; coming back to
                // Login shows it empty.
                password.text = null
                firstName.visibility = View.GONE
                lastName.visibility = View.GONE
                email.visibility = View.VISIBLE
                password.visibility = View.GONE
                passwordInputLayout.visibility = View.GONE
                stateButton.visibility = View.GONE

                forgotPasswordButton.visibility = View.GONE

                termsOfUseContainer.visibility = View.GONE
                stateButton.text = context?.getText(R.string.stateButton_forgotPassword)
                loginButton.text = context?.getText(R.string.loginButton_forgotPassword)
                forSaleTextView.text = context?.getText(R.string.title_forgotPassword)
                subtitleTextView.text = context?.getText(R.string.subtitle_forgotPassword)
            }
        }
        // Storing the mode last means that during the view updates above viewModel.mode still
        // holds the previous state.
        viewModel.mode = state
        hideKeyboard()
    }

    /**
     * While loading, the button is emptied and disabled, and the progress bar takes its place.
     * When loading ends, applyState re-runs for the current mode to restore the button's label;
     * this also clears the error label, so an error set before this call is removed.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            view?.loginButton?.text = null
            view?.progressBar?.visibility = View.VISIBLE
            view?.loginButton?.isEnabled = false
        } else {
            // The view check keeps applyState from reaching requireView when the view is already
            // gone.
            if (view != null) applyState(viewModel.mode)
            view?.progressBar?.visibility = View.INVISIBLE
            view?.loginButton?.isEnabled = true
        }
    }

    /**
     * Tells the host the flow finished, then logs a completion event for the current mode. Only
     * signup attaches the entered email to the event.
     */
    override fun hideProgress() {
        listener?.get()?.onDone()
        val bundle = hashMapOf<String, Any>()
        val action = when (viewModel.mode) {
            LoginState.Login -> {
                EventName.LoginComplete
            }
            LoginState.Signup -> {
                // This reads the email field through requireView, so this branch needs the view to
                // still exist.
                bundle["email"] = email.text.toString()
                EventName.SignupComplete
            }
            LoginState.ForgotPassword -> {
                EventName.ForgotPasswordComplete
            }
        }
        analyticsUtility.logEvent(
            action,
            EventCategory.SignUp,
            bundle
        )
    }

    /**
     * Disposing here ties the presenter's work to the view's lifetime rather than the fragment's.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.dispose()
    }

    /**
     * Returns true only after moving ForgotPassword back to Login. In Login and Signup it changes
     * nothing and returns false.
     */
    override fun isEnabled(): Boolean {
        if (viewModel.mode == LoginState.ForgotPassword) {
            applyState(LoginState.Login)
            return true
        }
        return false
    }

    override fun showFragment(
        fragmentCreator: () -> Fragment,
        addToBackStack: Boolean,
        animation: FragmentAnimation,
        tag: String
    ) {
    }

    /**
     * Uses safe calls, so it is a no-op when the view is absent.
     */
    private fun updateTermsCheckbox() {
        view?.termsCheckBox?.isChecked = viewModel.passwordVisible
    }

    companion object {
        /**
         * Bundle key under which the starting LoginState is read in onCreate.
         */
        const val KEY_CONTENT_TYPE = "loginState"
    }
}

// The views of layout_login, looked up by id (kotlinx.android.synthetic.main.layout_login is not served)
private val View.email: AutoCompleteTextView get() = findViewById(R.id.email)
/**
 * Each of these getters calls findViewById on every access; nothing is cached.
 */
private val View.password: EditText get() = findViewById(R.id.password)
private val View.firstName: EditText get() = findViewById(R.id.firstName)
private val View.lastName: EditText get() = findViewById(R.id.lastName)
private val View.errorLabel: TextView get() = findViewById(R.id.errorLabel)
private val View.loginButton: TextView get() = findViewById(R.id.loginButton)
private val View.stateButton: TextView get() = findViewById(R.id.stateButton)
private val View.forgotPasswordButton: TextView get() = findViewById(R.id.forgotPasswordButton)
private val View.termsOfUse: TextView get() = findViewById(R.id.termsOfUse)
private val View.termsOfUseCheckboxContainer: View get() = findViewById(R.id.termsOfUseCheckboxContainer)
private val View.termsCheckBox: CheckBox get() = findViewById(R.id.termsCheckBox)
private val View.progressBar: View get() = findViewById(R.id.progressBar)

/**
 * These fragment-level getters go through requireView(), which throws IllegalStateException when
 * the fragment has no view, such as after onDestroyView.
 */
private val LoginFragment.email get() = requireView().email
private val LoginFragment.password get() = requireView().password
private val LoginFragment.firstName get() = requireView().firstName
private val LoginFragment.lastName get() = requireView().lastName
private val LoginFragment.errorLabel get() = requireView().errorLabel
private val LoginFragment.loginButton get() = requireView().loginButton
private val LoginFragment.stateButton get() = requireView().stateButton
private val LoginFragment.forgotPasswordButton get() = requireView().forgotPasswordButton
/**
 * These views have no View-level getter and are looked up directly on the fragment's view.
 */
private val LoginFragment.passwordInputLayout: TextInputLayout get() = requireView().findViewById(R.id.passwordInputLayout)
private val LoginFragment.text_input_layout3: TextInputLayout get() = requireView().findViewById(R.id.text_input_layout3)
private val LoginFragment.termsOfUseContainer: View get() = requireView().findViewById(R.id.termsOfUseContainer)
private val LoginFragment.forSaleTextView: TextView get() = requireView().findViewById(R.id.forSaleTextView)
private val LoginFragment.subtitleTextView: TextView get() = requireView().findViewById(R.id.subtitleTextView)
