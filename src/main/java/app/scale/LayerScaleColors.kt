/*
 * Five colors for named ranges; toList orders them from the highest range down to the lowest.
 */
package app.scale

data class LayerScaleColors(val colorSub20: Int, val color20_39: Int, val color40_59: Int, val color60_79: Int, val colorOver80: Int) {

    fun toList(): List<Int> {
        return listOf(colorOver80, color60_79, color40_59, color20_39, colorSub20)
    }
}
