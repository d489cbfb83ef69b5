/*
 * Supplies bar values by index and receives the tapped bar.
 */
package chart.component.bar

interface BarDataSource {

    val count: Int

    fun getValue(index: Int): Float

    fun select(index: Int)

    fun getSelectedIndex(): Int?
}
