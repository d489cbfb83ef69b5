package app.address.picker

import app.analytics.EventCategory
import app.analytics.EventName
import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse

class VerificationSubmitConsumer(private val presenter: QuestionnaireViewModel) : s0.a.e0.f<VerificationSubmissionResponse> {
    override fun accept(t: VerificationSubmissionResponse) {
        val category = EventCategory.Homeowner
        if (presenter.hasIncorrectAnswers) {
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifyQuestionSubmit2, category)
        } else {
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifyQuestionSubmit1, category)
        }
        if (t.success == true) {
            presenter.stateSubject.onNext(QuestionnaireViewModel.State.Success)
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifySuccess, category)
        } else {
            presenter.lockedOut = t.isLocked ?: false
            presenter.stateSubject.onNext(QuestionnaireViewModel.State.Incorrect)
            presenter.analyticsUtility.logEvent(EventName.ClickOwnerVerifyFail, category)
        }
    }
}
