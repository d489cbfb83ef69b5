package app.home.tabs

/**
 * showFragment calls refresh on a tab fragment of this type each time its tab is selected, unless
 * refresh is false.
 */
interface Refreshable {
    fun refresh()
}
