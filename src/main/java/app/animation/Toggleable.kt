/*
 * Single-method contract reporting whether the implementer is currently enabled.
 */
package app.animation

interface Toggleable {
    fun isEnabled(): Boolean
}
