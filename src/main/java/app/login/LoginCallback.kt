/*
 * A single hook that LoginFragment calls when its main button is pressed.
 */
package app.login

interface LoginCallback {
    fun onDone()
}
