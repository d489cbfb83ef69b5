/*
 * Orders bookmarks by descending createdDate by swapping the arguments.
 */
package app.saved

import app.watchlist.Bookmark

class SortByValueComparator<T> : Comparator<T> {
	override fun compare(bookmark: T, o2: T): Int = compareValues((o2 as Bookmark).createdDate, (bookmark as Bookmark).createdDate)
}
