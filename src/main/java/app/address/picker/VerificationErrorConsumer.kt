package app.address.picker

class VerificationErrorConsumer(private val presenter: QuestionnaireViewModel) : s0.a.e0.f<Throwable> {
    override fun accept(t: Throwable?) {
            v0.a.a.d.d(t)
            presenter.stateSubject.onNext(QuestionnaireViewModel.State.Ready)
    }
}
