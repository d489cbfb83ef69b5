/*
 * Exposes login state both as an immediate snapshot and as Rx streams, plus a stream pairing each
 * auth action with user details that may be absent.
 */
package app.auth.session

import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import com.veldavan.dal.network.services.user.LoginStatus
import io.reactivex.Observable

interface LoginStatusService {

    fun isLoggedIn(): Boolean

    fun loginStatusStream(): Observable<LoginStatus>

    fun currentStatus(): LoginStatus

    fun loginEvents(): Observable<Pair<AuthAction, UserDetails?>>
}
