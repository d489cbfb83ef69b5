/*
 * Declares a key, an optional TileInput, and loadTiles, which takes a nullable TileInput.
 */
package app.map.marker

import com.veldavan.dal.network.services.spatialSearchService.models.TileInput

interface TileSource {
    val key: String
    val tileInput: TileInput?

    fun loadTiles(tileInput: TileInput?)
}
