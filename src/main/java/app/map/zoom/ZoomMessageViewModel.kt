/*
 * Holds fixed text that MapAlertView binds into its layout.
 */
package app.map.zoom

class ZoomMessageViewModel(
        val text: String
) : androidx.databinding.BaseObservable()
