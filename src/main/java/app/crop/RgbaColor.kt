/*
 * Splits a packed ARGB integer into its four 0-255 channel values.
 */
package app.crop

internal class RgbaColor(color: Int) {
    val red = (color shr 16) and 0xFF
    val green = (color shr 8) and 0xFF
    val blue = (color) and 0xFF
    val alpha = (color shr 24) and 0xFF
}
