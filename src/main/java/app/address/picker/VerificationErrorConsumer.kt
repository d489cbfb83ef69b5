/*
 * Logs a verification error through Timber and then publishes Ready on the view model's state
 * subject, so an error produces no separate state.
 */
package app.address.picker

import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel
import io.reactivex.functions.Consumer
import timber.log.Timber

class VerificationErrorConsumer(private val presenter: HomeOwnerQuestionnaireViewModel) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
            Timber.e(t)
            presenter.stateSubject.onNext(HomeOwnerQuestionnaireViewModel.State.Ready)
    }
}
