/*
 * A sign-up error handler that resets the session store, then lets the presenter map the error to
 * a message.
 */
package app.login

import io.reactivex.functions.Consumer

class SignUpFailureConsumer<T>(
    private val presenter: LoginPresenter
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        presenter.userManagement.reset()
        presenter.handleError(error)
    }
}
