/*
 * Identifies a tile by x, y and z with value equality.
 */
package app.scale

data class TileKey(val x: Int, val y: Int, val z: Int) {
    companion object
}
