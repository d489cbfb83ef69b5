/*
 * Width and x, y coordinates for the indicator's target or next step.
 */
package tabs.selector.indicator

data class SelectorPositionModel(val width: Float, val x: Float, val y: Float)
