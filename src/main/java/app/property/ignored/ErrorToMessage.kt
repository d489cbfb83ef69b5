/*
 * Replaces any error with a fixed message string and drops the Throwable's details.
 */
package app.property.ignored

import io.reactivex.functions.Function

object ErrorToMessage : Function<Throwable, Any> {
    override fun apply(t: Throwable): Any {
        return "Error: ignoring this property."
    }
}
