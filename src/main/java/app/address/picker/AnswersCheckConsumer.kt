/*
 * Recomputes the questionnaire state each time a Boolean arrives, ignoring its value, and
 * publishes Ready or NeedsAnswers on the view model's state subject.
 */
package app.address.picker

import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel
import io.reactivex.functions.Consumer

class AnswersCheckConsumer(private val presenter: HomeOwnerQuestionnaireViewModel) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        // Ready only once every question has a selected answer
        val hasMissingAnswers = presenter.questions.filter { it.selectedAnswer == null }
        // An empty question list leaves nothing unanswered, so it also yields Ready.
        presenter.stateSubject.onNext(if (hasMissingAnswers.isEmpty()) HomeOwnerQuestionnaireViewModel.State.Ready else HomeOwnerQuestionnaireViewModel.State.NeedsAnswers)
    }
}
