/*
 * Appends each marker it receives to the shared list, so callers gather markers by passing it as a
 * callback. Selectors 0 and 1 behave identically.
 */
package unnamed

import app.map.MarkerModel

class CollectIntoListAction(val selector: Int, val list: MutableList<MarkerModel>) : Function1<MarkerModel, Unit> {
    override fun invoke(marker: MarkerModel): Unit {
        when (selector) {
            0 -> {
                list.add(marker)
            }

            1 -> {
                list.add(marker)
            }

            else -> throw NullPointerException()
        }
    }
}
