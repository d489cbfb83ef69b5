/*
 * Contract for the stored session: device id, e-mail, user id and the two tokens, along with
 * operations to save, end, clear or reset the session and a stream that signals a forced re-login.
 * The default token savers just assign the mutable properties.
 */
package app.auth.session

import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.Observable

interface UserSessionStore {
  val deviceId: String
  val email: String?
  val userId: String?
  var refreshToken: String?
  var accessToken: String?

  fun observeForcedReLogin(): Observable<String>
  fun saveUserDetails(refreshToken: String, accessToken: String, email: String, userId: String)
  fun endSession(forceReLogin: Boolean)
  fun handleAuthEvent(action: AuthAction, details: UserDetails?)
  fun clearSession()
  fun reset()

  fun saveAccessToken(token: String) {
    accessToken = token
  }

  fun saveRefreshToken(token: String) {
    refreshToken = token
  }
}
