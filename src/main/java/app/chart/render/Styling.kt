/*
 * Supplies the padding, in dp, that LabelOverlay uses to size tap boxes.
 */
package app.chart.render

interface Styling {
    fun getPadding(): Float
}
