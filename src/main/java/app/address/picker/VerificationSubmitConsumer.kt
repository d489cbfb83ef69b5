/*
 * Handles a verification submission response by logging analytics events and publishing the
 * resulting questionnaire state. The submit event depends on hasIncorrectAnswers. A successful
 * response then sets Success, and any other outcome records the lockout flag and sets Incorrect.
 */
package app.address.picker

import app.analytics.EventCategory
import app.analytics.EventName
import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel
import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse
import io.reactivex.functions.Consumer

class VerificationSubmitConsumer(private val presenter: HomeOwnerQuestionnaireViewModel) : Consumer<VerificationSubmissionResponse> {
    override fun accept(t: VerificationSubmissionResponse) {
        val category = EventCategory.Homeowner
        // When hasIncorrectAnswers is set, the Submit2 event is logged instead of Submit1.
        if (presenter.hasIncorrectAnswers) {
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifyQuestionSubmit2, category)
        } else {
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifyQuestionSubmit1, category)
        }
        // A null success counts as a failure.
        if (t.success == true) {
            presenter.stateSubject.onNext(HomeOwnerQuestionnaireViewModel.State.Success)
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifySuccess, category)
        } else {
            // A null isLocked is treated as not locked, and lockedOut is set before Incorrect is
            // emitted so that observers reacting to Incorrect can read it.
            presenter.lockedOut = t.isLocked ?: false
            presenter.stateSubject.onNext(HomeOwnerQuestionnaireViewModel.State.Incorrect)
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifyFail, category)
        }
    }
}
