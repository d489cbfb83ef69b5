/*
 * Names the three authentication actions that are paired with optional user details in auth
 * events.
 */
package app.auth.session

enum class AuthAction {
    Login, Logout, Signup
}
