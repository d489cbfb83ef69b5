/*
 * A tile provider that can also release its resources through dispose.
 */
package app.heatmap.layer

import com.google.android.gms.maps.model.TileProvider

interface Refreshable : TileProvider {
    fun dispose()
}
