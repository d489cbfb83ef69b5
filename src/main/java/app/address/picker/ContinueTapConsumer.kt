package app.address.picker

class ContinueTapConsumer(private val presenter: QuestionnaireViewModel) : s0.a.e0.f<Unit> {
    override fun accept(t: Unit?) {
        presenter.continueTapped()
    }
}
