/*
 * Turns each UserDetails it receives into the repository's subscribed flag, true when either the
 * watch-list or the saved-search e-mail is enabled.
 */
package app.auth.session

import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import io.reactivex.functions.Consumer

class UserDetailsConsumer(private val repository: UserRepository) :
    Consumer<UserDetails> {
    override fun accept(userDetails: UserDetails) {
        repository.isSubscribedSubject.onNext(
            userDetails.sendEmailWatchlist
                    || userDetails.sendEmailSavedSearch
        )
    }
}
