package app.account

import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.functions.Function
import io.reactivex.subjects.Subject

/**
 * A mapper that returns the repository's user details subject.
 */
class SubjectMapper<T, R>(private val repository: AccountRepository) : Function<UserDetails, Subject<UserDetails>> {
    /**
     * It ignores t and always returns the same shared subject, which replays its latest value.
     */
    override fun apply(t: UserDetails) = repository.userDetailsSubject
}
