/*
 * A parcel tile feature that holds only the TileContract geometry fields, with data-class equality
 * and copy.
 */
package com.veldavan.dal.network.services.heatmap.models

import androidx.annotation.Keep
import com.veldavan.protobuf.Tile

@Keep
data class VeldaVanParcel(
    override val tileSize: Int,
    override val type: Tile.GeomType,
    override val commands: MutableList<Int>
) : TileContract
