/*
 * Builds the view for one saved filter selection and wires it to a listener; creating the view may
 * throw JSONException.
 */
package app.savedsearches

import android.view.View
import android.view.ViewGroup
import app.filter.selection.FilterSelection
import org.json.JSONException

interface ViewFactory {
	@Throws(JSONException::class)
	fun createView(parent: ViewGroup, savedSearch: FilterSelection, listener: SavedSearchListener): View

	companion object
}
