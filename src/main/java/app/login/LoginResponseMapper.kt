package app.login

import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import io.reactivex.functions.Function
import s0.a.w

class LoginResponseMapper<T, R>(
    private val presenter: LoginPresenter
) : Function<LoginResponse, R> {
    override fun apply(t: LoginResponse): R {

        val details = t.user ?: throw Error("Missing user object after user login")

        presenter.userManagement.saveUserDetails(refresh = t.token.refresh,
                access = t.token.access,
                email = details.email,
                userId = details.userId)

        return w.m(details) as R
    }
}
