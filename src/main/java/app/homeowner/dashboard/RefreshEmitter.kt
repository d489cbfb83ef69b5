/*
 * When invoked, emits Unit on the view model's verify subject.
 */
package app.homeowner.dashboard

class RefreshEmitter(private val presenter: HomeOwnerViewModel) : () -> Unit {
    override fun invoke() {
        presenter.verifySubject.onNext(Unit)
    }
}
