package app.account

import app.rx.subscribeOnIoCompletable
import app.rx.subscribeOnIoSingle
import com.veldavan.dal.network.services.loginSignup.LoginSignUpAPI
import com.veldavan.dal.network.services.loginSignup.UserDetailsAPI
import com.veldavan.dal.network.services.loginSignup.models.DEVRegenTokenBody
import com.veldavan.dal.network.services.loginSignup.models.DevRegenResponse
import com.veldavan.dal.network.services.loginSignup.models.ForgotPasswordBody
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import com.veldavan.dal.network.services.loginSignup.models.SignupBody
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import com.veldavan.dal.network.services.loginSignup.models.UserDetailsUpdate
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import app.rx.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent

/**
 * A repository that manages access to account details. It is used for logging in
 * and updating the user's account details.
 */
class AccountRepository(
    private val loginSignUpApi: LoginSignUpAPI,
    private val userDetailsApi: UserDetailsAPI
) : KoinComponent {
    /**
     * New subscribers get the latest details replayed; it starts empty, so nothing is emitted
     * until a fetch succeeds.
     */
    val userDetailsSubject: BehaviorSubject<UserDetails> = BehaviorSubject.create()

    /**
     * The returned Completable completes once the save succeeds; a failed refetch is only logged
     * and never fails it.
     */
    fun saveUserDetails(userId: String, userDetails: UserDetailsUpdate, scheduler: Scheduler = Schedulers.io()):
            Completable {
        // Once saved, fetch the current details again and publish them to the subject, run on scheduler
        return userDetailsApi.saveCurrentUserDetails(userId, userDetails)
            .doOnComplete(SaveUserDetailsAction(this, userId, scheduler))
            .subscribeOn(scheduler)
    }

    /**
     * Only successes reach the subject; errors go to the caller, so the subject is never
     * terminated.
     */
    fun fetchCurrentUserDetails(userId: String, scheduler: Scheduler): Single<UserDetails> {
        return userDetailsApi.getCurrentUserDetails(userId)
            .doOnSuccess {
                // This is published before the value reaches the caller's subscriber.
                userDetailsSubject.onNext(it)
            }
            .subscribeOn(scheduler)
    }

    fun login(body: LoginBody): Single<LoginResponse> =
        loginSignUpApi.login(body).subscribeOnIoSingle()

    fun signUp(body: SignupBody): Single<LoginResponse> =
        loginSignUpApi.signUp(body).subscribeOnIoSingle()

    /**
     * This uses the user details API, unlike login and sign-up.
     */
    fun forgotPassword(body: ForgotPasswordBody): Completable =
        userDetailsApi.forgotPassword(body).subscribeOnIoCompletable()

    // Dev servers only: a new token for the principal, expiring after the given seconds (debug menu)
    fun devRegenToken(principalId: String, body: DEVRegenTokenBody): Single<DevRegenResponse> =
        loginSignUpApi.devRegenToken(principalId, body)
}
