package app.homeowner.dashboard

import com.veldavan.dal.network.services.user.LoginStatus

object LoginStatusFilter : s0.a.e0.o<LoginStatus> {
    override fun a(loginStatus: LoginStatus): Boolean = loginStatus.isLoggedIn
}
