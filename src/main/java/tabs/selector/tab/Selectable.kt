/*
 * The contract for items that hold a selected flag and report selections as a stream of
 * themselves.
 */
package tabs.selector.tab

import io.reactivex.Observable

interface Selectable<T: Selectable<T>> {
    fun isSelected(): Boolean
    fun ensureSelected()
    fun observeSelection(): Observable<out T>
    fun setSelected(selected: Boolean)
    fun select()
    fun deselect()
}
