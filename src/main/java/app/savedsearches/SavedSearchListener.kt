/*
 * Callbacks for selecting or removing a saved filter selection and for reporting a message.
 */
package app.savedsearches

import app.filter.selection.FilterSelection

interface SavedSearchListener {
	fun onSearchSelected(savedSearch: FilterSelection)
	fun onSearchRemoved(savedSearch: FilterSelection)
	fun onMessage(message: String)
}
