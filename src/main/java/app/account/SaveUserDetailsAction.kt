/*
 * Refetches the user's details after a save and publishes them to the repository's subject, on the
 * given scheduler.
 */
package app.account

import io.reactivex.Scheduler
import io.reactivex.functions.Action
import timber.log.Timber

/**
 * Sends the current API user details to the subscribers.
 */
class SaveUserDetailsAction(private val repository: AccountRepository, private val userId: String, private val scheduler: Scheduler) :
    Action {
    override fun run() {
        // This is a separate subscription, so a fetch error is only logged and never reaches the
        // save's Completable.
        repository.fetchCurrentUserDetails(userId, scheduler)
            .subscribe({
                repository.userDetailsSubject.onNext(it)
            }, {
                Timber.e(it)
            })
    }
}
