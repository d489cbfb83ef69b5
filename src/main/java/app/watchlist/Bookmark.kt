/*
 * Pairs a watched address id with the date it was bookmarked.
 */
package app.watchlist

import java.util.Date

data class Bookmark(val addressId: Long, val createdDate: Date)
