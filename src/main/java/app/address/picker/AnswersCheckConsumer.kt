package app.address.picker

class AnswersCheckConsumer(private val presenter: QuestionnaireViewModel) : s0.a.e0.f<Boolean> {
    override fun accept(t: Boolean?) {
        // Ready only once every question has a selected answer
        val hasMissingAnswers = presenter.questions.filter { it.selectedAnswer == null }
        presenter.stateSubject.onNext(if (hasMissingAnswers.isEmpty()) QuestionnaireViewModel.State.Ready else QuestionnaireViewModel.State.NeedsAnswers)
    }
}
