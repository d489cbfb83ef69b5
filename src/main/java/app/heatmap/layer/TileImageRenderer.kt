/*
 * Renders a 512 by 512 PNG map tile by drawing a heat map layer's fetched shapes onto a
 * transparent bitmap. Subclasses must also be HeatMapLayer instances, because getTile casts itself
 * to that type to call fetchData and drawTile.
 */
package app.heatmap.layer

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.gms.maps.model.Tile
import com.google.android.gms.maps.model.TileProvider
import com.veldavan.dal.network.services.heatmap.models.TileContract
import java.io.ByteArrayOutputStream

abstract class TileImageRenderer : TileProvider, org.koin.core.KoinComponent {

    override fun getTile(x: Int, y: Int, z: Int): Tile {
        return Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).let {bitmap ->
            bitmap.eraseColor(0)
            val canvas = Canvas(bitmap)
            val heatMapLayer = this as HeatMapLayer<TileContract>
            heatMapLayer.fetchData(x, y, z).forEach {
                // only the tile types with ordinals 2 and 3 are drawn
                when (it.type.ordinal) {
                    2 -> heatMapLayer.drawTile(it, canvas)
                    3 -> heatMapLayer.drawTile(it, canvas)
                }
            }

            val byteArrayOs = ByteArrayOutputStream()
            val bytes = byteArrayOs.use {
                // The quality value of 100 has no effect, because PNG is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                it.toByteArray()
            }
            Tile(512, 512, bytes)
        }
    }
}
