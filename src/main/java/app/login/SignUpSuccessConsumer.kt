/*
 * Runs on the main thread after sign-up succeeds: sets Success, then reports AuthAction.Signup
 * with the new user's details to the session store.
 */
package app.login

import app.auth.session.AuthAction
import app.login.LoginPresenter.LoginState.Success
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.functions.Consumer

class SignUpSuccessConsumer<T>(
    private val presenter: LoginPresenter
) : Consumer<UserDetails> {
    override fun accept(t: UserDetails) {
        presenter.setState(Success)
        presenter.userManagement.handleAuthEvent(AuthAction.Signup, t)
    }
}
