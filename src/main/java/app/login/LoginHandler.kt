package app.login

interface LoginHandler {

    fun showMessage(message: String)
    fun setLoading(shouldLoad: Boolean)
    fun handleError(message: String?, keepInput: Boolean = false)
    fun hideProgress()
}
