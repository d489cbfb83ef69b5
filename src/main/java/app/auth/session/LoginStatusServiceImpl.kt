/*
 * Implements the login-state contract with two Rx subjects: a BehaviorSubject that replays the
 * latest status to each new subscriber, and a PublishSubject whose auth events late subscribers
 * miss. Both subjects are public, so only holders of this concrete class can push values; the
 * interface methods only read.
 */
package app.auth.session

import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import com.veldavan.dal.network.services.user.LoginStatus
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class LoginStatusServiceImpl : LoginStatusService {

  val statusSubject: BehaviorSubject<LoginStatus> = BehaviorSubject.create()
  private val statusObservable: Observable<LoginStatus> = statusSubject

  val eventSubject: PublishSubject<Pair<AuthAction, UserDetails?>> = PublishSubject.create()

  override fun isLoggedIn(): Boolean {
    return currentStatus().isLoggedIn
  }

  override fun loginStatusStream(): Observable<LoginStatus> = statusObservable
  /**
   * Before any status is posted the subject holds no value, so this falls back to a logged-out
   * status.
   */
  override fun currentStatus(): LoginStatus = statusSubject.value ?: LoginStatus(false)
  override fun loginEvents(): Observable<Pair<AuthAction, UserDetails?>> = eventSubject
}
