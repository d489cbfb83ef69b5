/*
 * Callbacks that LoginPresenter uses to show messages, errors and loading state in the view.
 */
package app.login

interface LoginHandler {

    fun showMessage(message: String?)
    fun setLoading(shouldLoad: Boolean)
    fun handleError(message: String?, isClient: Boolean = false)
    fun hideProgress()
}
