package app.calculator.viewmodel

import android.util.Patterns

/**
 * Checks e-mail addresses typed by the user before they are sent anywhere.
 */
class EmailValidator {

    /** True when [email] is a well-formed address; an empty or blank one is not. */
    fun isValid(email: String?): Boolean {
        // Null and blank are rejected here, so the pattern only ever sees real text.
        if (email.isNullOrBlank()) {
            return false
        }
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }
}
