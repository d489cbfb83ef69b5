/*
 * A login error handler that resets the session store first, then lets the presenter turn the
 * failure into a message.
 */
package app.login

import io.reactivex.functions.Consumer

class LoginFailureConsumer<T>(
    private val presenter: LoginPresenter
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.userManagement.reset()
        presenter.handleError(throwable)
    }
}
