/*
 * Gives decoded tile features a common shape: tile size, geometry type and command list.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.veldavan.protobuf.Tile

@Keep
interface TileContract {
  val tileSize: Int
  val type: Tile.GeomType
  val commands: List<Int>
}
