/*
 * An Rx error handler that passes a failure straight to the presenter's error mapping and leaves
 * the session store untouched.
 */
package app.login

import io.reactivex.functions.Consumer

class LoginErrorConsumer<T>(
    private val presenter: LoginPresenter
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        presenter.handleError(t)
    }
}
