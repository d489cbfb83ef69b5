/*
 * RxJava filter that passes only LoginStatus items whose isLoggedIn flag is true; any other item
 * type fails the cast.
 */
package app.databinding

import com.veldavan.dal.network.services.user.LoginStatus
import io.reactivex.functions.Predicate

object LoggedInPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        val loginStatus = t as LoginStatus
        return loginStatus.isLoggedIn
    }
}
