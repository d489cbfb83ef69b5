/*
 * Loads the signed-in user's profile and exposes it as two replaying streams: a read-only display
 * summary and the field values for an edit form. Details are fetched when the view model is
 * created and again on each logged-in status emission, and a logged-out emission clears both
 * streams. showUserDetails is the only code here that pushes to either subject, so both states
 * always come from the same representation or null. Every subscription goes into one
 * CompositeDisposable that onCleared releases.
 */
package app.profile.edit

import androidx.lifecycle.ViewModel
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.ui.text.Optional
import app.account.AccountRepository as LoginSignUpService
import com.veldavan.dal.network.services.loginSignup.models.UserInfoRepresentation
import app.auth.session.LoginStatusService as LoginStatusManager
import app.auth.session.UserSessionStore as UserManagement
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.rx.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class UserProfileViewModel : ViewModel(), KoinComponent {

    //region Services
    val userWorkflow: UserManagement by inject()
    val loginSignUpService: LoginSignUpService by inject()
    private val loginStatusManager: LoginStatusManager by inject()
    //endregion

    private val compositeDisposable = CompositeDisposable()

    //region User Details
    private val userDisplayDetailsSubject = BehaviorSubject.createDefault<Optional<UserDisplayState?>>(Optional(null))
    val userDisplayDetails: Observable<Optional<UserDisplayState?>> = userDisplayDetailsSubject.hide()
    data class UserDisplayState(val userName: String,
                                val userEmail: String,
                                val userLocation: String)

    /**
     * Before any fetch completes, subscribers get a form holding only userWorkflow.email.
     */
    private val userEditDetailsSubject = BehaviorSubject.createDefault<UserEditState>(UserEditState(userWorkflow.email))
    data class UserEditState(
        val email: String?,
        val firstName: String? = null,
        val lastName: String? = null,
        val city: String? = null,
        val state: String? = null,
        val zipCode: String? = null
    )

    val userEditDetails: Observable<UserEditState> = userEditDetailsSubject.hide()
    //endregion

    init {
        loadUserDetails()

        // Starts after the fetch on the line above, so a logged-in emission may trigger a further
        // request.
        loginStatusManager.loginStatusStream()
                .observeOnMainObservable()
                .subscribe{ status ->
                    if (status.isLoggedIn) { loadUserDetails() }
                    else { showUserDetails(null) }
                }
                .disposedBy(compositeDisposable)
    }

    override fun onCleared() {
        // Releases the status subscription and any fetch still in flight, so no result reaches the
        // subjects after clearing.
        compositeDisposable.dispose()
    }

    fun loadUserDetails() {
        // The value passed as the email is userId. If it is null, no request is sent and both
        // streams are reset. Fetch errors are only logged, so the streams keep their previous
        // values.
        val email = userWorkflow.userId
        email?.let { userEmail ->
            loginSignUpService
                    .fetchCurrentUserDetails(userEmail, Schedulers.io())
                    .observeOnMainSingle()
                    .subscribe(
                            this::showUserDetails,
                            Timber::e
                    )
                    .disposedBy(compositeDisposable)
        } ?: run {
            showUserDetails(null)
        }
    }

    fun showUserDetails(representation: UserInfoRepresentation?) {
        if (representation == null) {
            userDisplayDetailsSubject.onNext(Optional(null))
            // Unlike the initial state, the reset form also drops the email.
            userEditDetailsSubject.onNext(UserEditState(null))
        } else {
            // Blank parts are dropped before joining. For example, first "Ann" and last " " give
            // "Ann", and city "Austin" and state "TX" give "Austin, TX". The email comes from
            // userWorkflow, not from the response.
            userDisplayDetailsSubject.onNext(Optional(UserDisplayState(
                    listOf(
                        representation.firstName?.takeIf { it.isNotBlank() },
                        representation.lastName?.takeIf { it.isNotBlank() }
                    ).filterNotNull().joinToString(" "),
                    userWorkflow.email.orEmpty(),
                    listOf(
                        representation.city?.takeIf { it.isNotBlank() },
                        representation.state?.takeIf { it.isNotBlank() }
                    ).filterNotNull().joinToString(", ")
            )))
            // The form keeps the raw fields, blanks included, so edits start from the stored
            // values.
            userEditDetailsSubject.onNext(UserEditState(
                email = userWorkflow.email,
                firstName = representation.firstName,
                lastName = representation.lastName,
                city = representation.city,
                state = representation.state,
                zipCode = representation.zipCode
            ))
        }
    }

}
