/*
 * Holds a single value of any type, null included, as a data class.
 */
package app.ui.text

data class Optional<out T>(val value: T)
