/*
 * The sign-up counterpart of LoginResponseMapper. Casts the untyped input to LoginResponse, saves
 * the tokens, e-mail and user id, and re-wraps the user in a Single for flatMap. A missing user
 * throws before anything is saved.
 */
package app.login

import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import io.reactivex.functions.Function
import io.reactivex.Single

class SignUpResponseMapper<T : Any, R>(
    private val presenter: LoginPresenter
) : Function<T, R> {
    override fun apply(t: T): R {
        // The cast throws ClassCastException if anything other than a LoginResponse arrives.
        val response = t as LoginResponse
        val details = response.user ?: throw Error("Missing user object after user login")

        presenter.userManagement.saveUserDetails(refreshToken = response.token.refresh,
            accessToken = response.token.access,
            email = details.email,
            userId = details.userId)

        return Single.just(details) as R
    }
}
