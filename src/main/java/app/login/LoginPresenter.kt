package app.login

import app.account.AccountRepository
import app.auth.session.UserSessionStore
import app.calculator.viewmodel.EmailValidator
import app.login.LoginPresenter.LoginState.*
import c.e.a.a.d.o.s
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import java.net.UnknownHostException

class LoginPresenter(
        val loginHandler: LoginHandler,
        private val emailValidator: EmailValidator = EmailValidator()
) : v.a.f.a {

    val userManagement: UserSessionStore by lazy {
        getKoin().a.c(v.a.a.a.g("", UserSessionStore::class, null, v.a.a.e.b.c)) as UserSessionStore
    }
    val loginSignUpService: AccountRepository by lazy {
        getKoin().a.c(v.a.a.a.g("", AccountRepository::class, null, v.a.a.e.b.c)) as AccountRepository
    }
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val pendingDisposables: CompositeDisposable = CompositeDisposable()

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

    fun handleError(error: Throwable) {
        when (error) {
            is UnknownHostException -> {
                setState(ServerFailure)
                loginHandler.handleError("We\u2019re having trouble connecting. Please check your internet connection and try again.")
            }
            is HttpException -> {
                setState(ServerFailure)
                when (error.code()) {
                    500 -> loginHandler.handleError("We're Sorry. Something went wrong. Please contact support.")
                    401 -> {
                        error.response()?.errorBody()?.string()?.let {
                            val jsonError = s.M(it)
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
                        error.response()?.errorBody()?.string()?.let {
                            val jsonError = s.M(it)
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
                setState(ServerFailure)
                loginHandler.handleError("We're Sorry. Something went wrong. Please contact support.")
            }
        }
    }

    enum class LoginState {
        None,
        Submit,
        Success,
        ClientFailure,
        ServerFailure
    }
}
