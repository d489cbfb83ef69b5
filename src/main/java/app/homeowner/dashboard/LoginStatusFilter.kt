/*
 * An RxJava predicate that passes a login status only when it reports the user as logged in.
 */
package app.homeowner.dashboard

import com.veldavan.dal.network.services.user.LoginStatus
import io.reactivex.functions.Predicate

object LoginStatusFilter : Predicate<LoginStatus> {
    override fun test(loginStatus: LoginStatus): Boolean = loginStatus.isLoggedIn
}
