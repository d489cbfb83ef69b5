/*
 * Used in flatMap after a login request. Stores the refresh and access tokens together with the
 * user's e-mail and id, then re-wraps the user details in a Single. A response without a user
 * throws before anything is saved.
 */
package app.login

import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import io.reactivex.functions.Function
import io.reactivex.Single

class LoginResponseMapper<T, R>(
    private val presenter: LoginPresenter
) : Function<LoginResponse, R> {
    override fun apply(t: LoginResponse): R {

        val details = t.user ?: throw Error("Missing user object after user login")

        presenter.userManagement.saveUserDetails(refreshToken = t.token.refresh,
                accessToken = t.token.access,
                email = details.email,
                userId = details.userId)

        // The unchecked cast holds because LoginPresenter instantiates R as Single<UserDetails>.
        return Single.just(details) as R
    }
}
