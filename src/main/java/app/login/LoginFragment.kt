/*
 * Hosts the login, sign-up and forgot-password screens on one layout and switches which views are
 * shown by mode. The mode and the password-visibility flag live in LoginViewModel, so onCreateView
 * re-applies them whenever the view is rebuilt. Listeners log one analytics event for each focused
 * field or mode switch. The main button only hands control to loginCallback, and no field text is
 * read in this class.
 */
package app.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.veldavan.BuildConfig
import com.veldavan.veldavan.R

class LoginFragment(
        private val loginCallback: LoginCallback
) : Fragment(), v.a.f.a {

    /**
     * Lazy, so the lookup runs only on first access, which is the first logged event.
     */
    val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
    }
    /**
     * ViewModelProviders.of(this) scopes the view model to this fragment, so mode and
     * passwordVisible outlive the views across configuration changes.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get<LoginViewModel>(
            LoginViewModel::class.java)
    }

    /**
     * Each accessor calls findViewById on every read instead of caching, so it always reflects the
     * current rootView.
     */
    private val emailInput: AutoCompleteTextView? get() = run {
        rootView?.findViewById(R.id.emailInput) as AutoCompleteTextView
    }

    private val passwordInput: EditText? get() = run {
        rootView?.findViewById(R.id.password) as EditText
    }

    private val firstNameInput: EditText? get() = run {
        rootView?.findViewById(R.id.firstName) as EditText
    }

    private val lastNameInput: EditText? get() = run {
        rootView?.findViewById(R.id.lastName) as EditText
    }

    private val stateChangeLink: TextView? get() = run {
        rootView?.findViewById(R.id.stateChangeLink) as TextView
    }

    private val continueButton: Button? get() = run {
        rootView?.findViewById(R.id.continueButton) as Button
    }

    private val mainButton: Button? get() = run {
        rootView?.findViewById(R.id.mainButton) as Button
    }

    private val forgotPassword: TextView? get() = run {
        rootView?.findViewById(R.id.forgotPassword) as TextView
    }

    /**
     * The container accessors have no cast, so they read as null while rootView is unset.
     */
    private val emailContainer: View? get() = rootView?.findViewById(R.id.emailContainer)

    private val passwordContainer: View? get() = rootView?.findViewById(R.id.passwordContainer)

    private val firstNameContainer: View? get() = rootView?.findViewById(R.id.firstNameContainer)

    private val lastNameContainer: View? get() = rootView?.findViewById(R.id.lastNameContainer)

    private val termsAndConditionsCheckbox: CheckBox? get() = run {
        rootView?.findViewById(R.id.termsAndConditionsCheckbox) as CheckBox
    }

    /**
     * Assigned in onCreateView, and every view accessor above reads through it.
     */
    private var rootView: ViewGroup? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_splash_screen_two, container, false)
                as ViewGroup?

        setupListeners()

        // Restores the screen for the mode held by the view model, which is Login on first
        // creation.
        applyState()

        return rootView
    }

    private fun setupListeners() {
        // Each focus listener maps the current mode to its own event name and logs only when the
        // field gains focus. The first-name and last-name listeners log only in Signup mode.
        emailInput?.setOnFocusChangeListener { _, hasFocus ->
            val eventName = when (viewModel.mode) {
                LoginMode.Login -> AnalyticsTracker.EventName.LoginEmail
                LoginMode.Signup -> AnalyticsTracker.EventName.SignupEmail
                LoginMode.ForgotPassword -> AnalyticsTracker.EventName.ForgotPasswordEmail
            }
            if (hasFocus) {
                analyticsUtility.logEvent(eventName, AnalyticsTracker.EventCategory.SignUp)
            }
        }
        passwordInput?.setOnFocusChangeListener { _, hasFocus ->
            val eventName = when (viewModel.mode) {
                LoginMode.Login -> AnalyticsTracker.EventName.LoginPassword
                LoginMode.Signup -> AnalyticsTracker.EventName.SignupPassword
                LoginMode.ForgotPassword -> AnalyticsTracker.EventName.ForgotPasswordPassword
            }
            if (hasFocus) {
                analyticsUtility.logEvent(eventName, AnalyticsTracker.EventCategory.SignUp)
            }
        }
        firstNameInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && viewModel.mode == LoginMode.Signup) {
                analyticsUtility.logEvent(AnalyticsTracker.EventName.SignupFirstName, AnalyticsTracker.EventCategory.SignUp)
            }
        }
        lastNameInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && viewModel.mode == LoginMode.Signup) {
                analyticsUtility.logEvent(AnalyticsTracker.EventName.SignupLastName, AnalyticsTracker.EventCategory.SignUp)
            }
        }

        mainButton?.setOnClickListener { completeFlow() }
        stateChangeLink?.setOnClickListener { handleStateChange() }
        forgotPassword?.setOnClickListener {
            applyState(LoginMode.ForgotPassword)
            analyticsUtility.logEvent(AnalyticsTracker.EventName.ForgotPasswordLand, AnalyticsTracker.EventCategory.SignUp)
        }
        // The eye button flips passwordVisible, then re-applies the masking and icon through
        // updateTermsCheckbox.
        passwordContainer?.endButton?.setOnClickListener {
            viewModel.passwordVisible = !viewModel.passwordVisible
            updateTermsCheckbox()
        }

        // Run once during setup so the password field matches the stored visibility flag after
        // recreation.
        updateTermsCheckbox()
    }

    private fun applyState() {
        applyState(viewModel.mode)
    }

    /**
     * Stores the mode first so the focus listeners, handleStateChange and updateTermsCheckbox all
     * read the new value, then sets texts and visibility for that mode.
     */
    fun applyState(mode: LoginMode) {
        viewModel.mode = mode
        when (viewModel.mode) {
            LoginMode.Login -> {
                mainButton?.text = getString(R.string.login)
                stateChangeLink?.text = getString(R.string.signup)
                forgotPassword?.show()
                emailContainer?.show()
                passwordContainer?.show()
                firstNameContainer?.hide()
                lastNameContainer?.hide()
                termsAndConditionsCheckbox?.hide()
                continueButton?.hide()
                mainButton?.show()
                emailInput?.requestFocus()
            }
            LoginMode.Signup -> {
                mainButton?.text = getString(R.string.signup)
                termsAndConditionsCheckbox?.text = getString(R.string.signup_terms)
                stateChangeLink?.text = getString(R.string.login)
                forgotPassword?.hide()
                firstNameContainer?.show()
                lastNameContainer?.show()
                emailContainer?.show()
                passwordContainer?.show()
                termsAndConditionsCheckbox?.show()
                continueButton?.hide()
                mainButton?.show()
                emailInput?.requestFocus()
            }
            // ForgotPassword changes only the main button text and focus. The containers, link
            // text and terms checkbox keep whatever the previous mode set; coming from Login, for
            // example, the password field stays visible.
            LoginMode.ForgotPassword -> {
                mainButton?.text = getString(R.string.forgot_password)
                emailInput?.requestFocus()
            }
        }
        // A fresh, empty suggestion adapter is installed on every call. The first domain in this
        // list is the one offered right after "@".
        emailInput?.setAdapter(EmailSuggestAdapter(requireActivity(), android.R.layout.simple_dropdown_item_1line, listOf("gmail.com", "yahoo.com", "icloud.com", "hotmail.com")))

        // In debug builds, every applyState call refills the four text fields with fixed sample
        // values, overwriting anything typed before a mode switch.
        if (BuildConfig.DEBUG) {
            emailInput?.setText("tester+1@mail.example")
            passwordInput?.setText("password")
            firstNameInput?.setText("First Name")
            lastNameInput?.setText("Last Name")
        }
    }

    private fun completeFlow() {
        loginCallback.onDone()
    }

    /**
     * Switches between Login and Signup and logs the flip. Leaving ForgotPassword always returns
     * to Login and logs nothing.
     */
    private fun handleStateChange() {
        when (viewModel.mode) {
            LoginMode.Login -> {
                applyState(LoginMode.Signup)
                analyticsUtility.logEvent(AnalyticsTracker.EventName.SignUpFlip, AnalyticsTracker.EventCategory.SignUp)
            }
            LoginMode.Signup -> {
                applyState(LoginMode.Login)
                analyticsUtility.logEvent(AnalyticsTracker.EventName.LoginFlip, AnalyticsTracker.EventCategory.SignUp)
            }
            LoginMode.ForgotPassword -> {
                applyState(LoginMode.Login)
            }
        }
    }

    /**
     * A null transformation shows the password as plain text, while the shared
     * PasswordTransformationMethod instance masks it.
     */
    private fun getPasswordTransformationMethod(): PasswordTransformationMethod? =
            if (viewModel.passwordVisible) {
                null
            } else {
                PasswordTransformationMethod.getInstance()
            }

    /**
     * Syncs the password field's masking and the end-button icon with passwordVisible. Only in
     * Signup mode does it also call the terms checkbox's error helpers.
     */
    fun updateTermsCheckbox() {
        passwordInput?.transformationMethod = getPasswordTransformationMethod()

        val drawable = if (viewModel.passwordVisible) {
            R.drawable.ic_password_visible_off
        } else {
            R.drawable.ic_password_visible
        }

        passwordContainer?.endButton?.setImageResource(drawable)

        if (viewModel.mode == LoginMode.Signup) {
            termsAndConditionsCheckbox?.dismissErrorOnChecked()
            termsAndConditionsCheckbox?.removeError()
        }
    }
}
