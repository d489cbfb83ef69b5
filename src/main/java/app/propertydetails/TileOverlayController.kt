/*
 * A data-binding Observable that can also be cleared and told to hide its overlay.
 */
package app.propertydetails

import androidx.databinding.Observable

interface TileOverlayController : Observable {
    fun clear()
    fun hideOverlay()
}
