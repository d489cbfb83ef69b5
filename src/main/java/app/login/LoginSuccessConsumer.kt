/*
 * Runs on the main thread after a login succeeds. Setting Success clears errors, stops loading and
 * hides progress, and then AuthAction.Login is reported with the user's details.
 */
package app.login

import app.auth.session.AuthAction
import app.login.LoginPresenter.LoginState.Success
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.functions.Consumer

class LoginSuccessConsumer<T>(
        private val presenter: LoginPresenter
) : Consumer<UserDetails> {
    override fun accept(details: UserDetails) {
        presenter.setState(Success)
        presenter.userManagement.handleAuthEvent(AuthAction.Login, details)
    }
}
