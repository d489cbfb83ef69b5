/*
 * An object usable as a (String) -> String that title-cases the first character.
 */
package app.ui.util

object Capitalizer : (String) -> String {
    override fun invoke(value: String): String {
        return value.capitalize()
    }
}
