/*
 * Completion action for forgot-password that shows the sent-link message and stops loading
 * directly, bypassing setState.
 */
package app.login

import io.reactivex.functions.Action

class ResetLinkSentAction(
    private val presenter: LoginPresenter
) : Action {
    override fun run() {
        presenter.loginHandler.showMessage("The password reset link has been sent to your email.")
        presenter.loginHandler.setLoading(false)
    }
}
