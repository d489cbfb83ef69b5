/*
 * Exposes point count, normalized value/time pairs and optional labels.
 */
package chart.component.line

interface LineDataSource {

    val count: Int

    fun getNormalizedValue(index: Int): Float

    fun getNormalizedTime(index: Int): Float

    fun getLabel(index: Int): String?
}
