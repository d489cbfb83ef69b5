/*
 * Immutable holder of four integer edge offsets: left, top, right and bottom.
 */
package app.animation

class Insets(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
