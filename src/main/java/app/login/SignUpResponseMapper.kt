package app.login

import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import io.reactivex.functions.Function
import s0.a.w

class SignUpResponseMapper<T, R>(
    private val presenter: LoginPresenter
) : Function<T, R> {
    override fun apply(t: T): R {
        val response = t as LoginResponse
        val details = response.user ?: throw Error("Missing user object after user login")

        presenter.userManagement.saveUserDetails(refresh = response.token.refresh,
            access = response.token.access,
            email = details.email,
            userId = details.userId)

        return w.m(details) as R
    }
}
