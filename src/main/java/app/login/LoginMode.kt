/*
 * The three screens LoginFragment can show; LoginViewModel holds the current one.
 */
package app.login

enum class LoginMode {
    Login,
    Signup,
    ForgotPassword
}
