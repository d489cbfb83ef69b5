package app.databinding

import com.veldavan.dal.network.services.user.LoginStatus
import s0.a.e0.o

object LoggedInPredicate : o<Any> {
    override fun a(t: Any): Boolean {
        val loginStatus = t as LoginStatus
        return loginStatus.isLoggedIn
    }
}
