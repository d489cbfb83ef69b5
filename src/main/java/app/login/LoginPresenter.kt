/*
 * Runs login, signup and password-reset requests for a screen reached through loginHandler. Each
 * entry point first checks the e-mail locally (and, for signup, the terms flag), then sets Submit,
 * calls the account repository and observes the result on the main thread. The outcome is handed
 * to mapper and consumer objects built with this presenter. setState turns each LoginState into
 * loading, error-clearing and progress calls on the handler, and handleError turns a Throwable
 * into a user message. Subscriptions are gathered in disposables so that dispose() can cut them
 * off.
 */
package app.login

import app.account.AccountRepository
import app.auth.session.AuthAction
import app.auth.session.UserSessionStore
import app.calculator.viewmodel.EmailValidator
import app.login.LoginPresenter.LoginState.*
import app.rx.disposedBy
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainSingle
import com.veldavan.dal.network.services.loginSignup.models.ForgotPasswordBody
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import com.veldavan.dal.network.services.loginSignup.models.SignupBody
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.KoinComponent
import retrofit2.HttpException
import java.net.UnknownHostException

class LoginPresenter(
        val loginHandler: LoginHandler,
        private val emailValidator: EmailValidator = EmailValidator()
) : KoinComponent {

    /**
     * Looked up from Koin only on first access; later reads reuse that same instance.
     */
    val userManagement: UserSessionStore by lazy {
        getKoin().get<UserSessionStore>()
    }
    val loginSignUpService: AccountRepository by lazy {
        getKoin().get<AccountRepository>()
    }
    /**
     * Every request subscription is added here, so clearing it stops callbacks from any call still
     * in flight.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val pendingDisposables: CompositeDisposable = CompositeDisposable()

    fun handleLogin(body: LoginBody) {
        // an empty or malformed e-mail never reaches the server
        if (!emailValidator.isValid(body.email)) {
            setState(ClientFailure)
            // The extra true argument is passed only on local validation failures; server errors
            // call the one-argument form.
            loginHandler.handleError(INVALID_EMAIL_MESSAGE, true)
            return
        }
        // Submit clears any shown error and turns loading on before the request starts. The
        // response is then flatMapped into a UserDetails single before the consumers receive it.
        setState(Submit)
        loginSignUpService.login(body)
                .flatMap(LoginResponseMapper<LoginResponse, Single<UserDetails>>(this))
                .observeOnMainSingle()
                .subscribe(LoginSuccessConsumer<UserDetails>(this), LoginFailureConsumer<Throwable>(this))
                .disposedBy(disposables)
    }

    fun handleSignup(body: SignupBody, termsAccepted: Boolean) {
        if (!emailValidator.isValid(body.email)) {
            setState(ClientFailure)
            loginHandler.handleError(INVALID_EMAIL_MESSAGE, true)
            return
        }
        // Terms are checked after the e-mail, so an invalid address with unticked terms shows only
        // the e-mail message.
        if (!termsAccepted) {
            setState(ClientFailure)
            loginHandler.handleError("Please accept the Terms of Use and Privacy Policy to sign up.", true)
            return
        }
        setState(Submit)
        loginSignUpService.signUp(body)
                .flatMap(SignUpResponseMapper<LoginResponse, Single<UserDetails>>(this))
                .observeOnMainSingle()
                .subscribe(SignUpSuccessConsumer<UserDetails>(this), SignUpFailureConsumer<Throwable>(this))
                .disposedBy(disposables)
    }

    fun handleForgotPassword(body: ForgotPasswordBody) {
        if (!emailValidator.isValid(body.email)) {
            setState(ClientFailure)
            loginHandler.handleError(INVALID_EMAIL_MESSAGE, true)
            return
        }
        setState(Submit)
        // A reset returns no body to map, so completion goes straight to ResetLinkSentAction and
        // any error goes to LoginErrorConsumer.
        loginSignUpService.forgotPassword(body)
                .observeOnMainCompletable()
                .subscribe(ResetLinkSentAction(this), LoginErrorConsumer<Throwable>(this))
                .disposedBy(disposables)
    }

    // The login screen is gone: a request still in flight no longer reports to it
    fun dispose() = disposables.clear()

    /**
     * Every state except Submit turns loading off. Only None, Submit and Success clear the error,
     * so the two failure states keep whatever message the caller shows right after. Success also
     * hides progress.
     */
    fun setState(state: LoginState) {
        when (state) {
            None -> {
                loginHandler.handleError(null)
                loginHandler.setLoading(false)
            }
            Submit -> {
                loginHandler.handleError(null)
                loginHandler.setLoading(true)
            }
            Success -> {
                loginHandler.handleError(null)
                loginHandler.setLoading(false)
                loginHandler.hideProgress()
            }
            ClientFailure -> {
                loginHandler.setLoading(false)
            }
            ServerFailure -> {
                loginHandler.setLoading(false)
            }
        }
    }

    /**
     * Every branch sets ServerFailure before picking a message, so loading stops whatever the
     * error type.
     */
    fun handleError(error: Throwable) {
        when (error) {
            is UnknownHostException -> {
                setState(ServerFailure)
                loginHandler.handleError("We\u2019re having trouble connecting. Please check your internet connection and try again.")
            }
            is HttpException -> {
                setState(ServerFailure)
                // The HTTP status picks the text; for example, a 409 shows "User already
                // registered." and a 400 shows the credentials-mismatch message.
                when (error.code()) {
                    500 -> loginHandler.handleError("We're Sorry. Something went wrong. Please contact support.")
                    401 -> {
                        // With a 401, a body like {"error":"x"} shows "x", and the return exits
                        // early. A missing body, unparsable JSON, an absent key or a non-string
                        // value falls through to the mismatch message.
                        error.response()?.errorBody()?.string()?.let {
                            val jsonError = parseJson(it)
                            if (jsonError != null && jsonError.has("error")) {
                                val errorMessage = jsonError.get("error")
                                if (errorMessage is String) {
                                    return loginHandler.handleError(errorMessage)
                                }
                            }
                        }
                        loginHandler.handleError("Your email or password do not match our records.")
                    }
                    400 -> loginHandler.handleError("Your email or password do not match our records.")
                    -1 -> loginHandler.handleError("We\u2019re having trouble connecting. Please check your internet connection and try again.")
                    409 -> loginHandler.handleError("User already registered.")
                    else -> {
                        // Unlisted codes read the body's "message" field instead and show it
                        // through showMessage rather than handleError; for example, a 403 with
                        // {"message":"x"} shows "x".
                        error.response()?.errorBody()?.string()?.let {
                            val jsonError = parseJson(it)
                            if (jsonError != null && jsonError.has("message")) {
                                val errorMessage = jsonError.get("message")
                                if (errorMessage is String) {
                                    return loginHandler.showMessage(errorMessage)
                                }
                            }
                        }
                        loginHandler.showMessage("We're Sorry. Something went wrong. Please contact support.")
                    }
                }
            } else -> {
                // Any other Throwable gets the generic support message.
                setState(ServerFailure)
                loginHandler.handleError("We're Sorry. Something went wrong. Please contact support.")
            }
        }
    }

    /**
     * Gives null instead of throwing when the text is not a JSON object, which lets both callers
     * fall back to their default message.
     */
    private fun parseJson(body: String): JSONObject? =
            try {
                JSONObject(body)
            } catch (e: JSONException) {
                null
            }

    enum class LoginState {
        None,
        Submit,
        Success,
        ClientFailure,
        ServerFailure
    }

    companion object {
        /**
         * Shared by the e-mail check in all three entry points.
         */
        private const val INVALID_EMAIL_MESSAGE = "Please enter a valid email address."
    }
}
