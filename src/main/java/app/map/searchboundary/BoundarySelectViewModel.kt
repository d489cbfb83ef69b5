/*
 * Carries the action that runs when the boundary prompt's select button is pressed.
 */
package app.map.searchboundary

import androidx.databinding.BaseObservable

class BoundarySelectViewModel(val onSelect : () -> Unit): BaseObservable()
