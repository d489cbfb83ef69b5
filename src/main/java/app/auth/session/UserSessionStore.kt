package app.auth.session

import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.Observable

interface UserSessionStore {
  val sessionId: String
  val email: String
  val name: String
  val phone: String
  val token: String

  fun observeEmail(): Observable<String>
  fun saveUserDetails(email: String, name: String, phone: String, token: String)
  fun setNotificationsEnabled(enabled: Boolean)
  fun handleAuthEvent(action: AuthAction, details: UserDetails?)
  fun setEmail(email: String)
  fun setPhone(phone: String)
  fun clearSession()
  fun reset()
}
