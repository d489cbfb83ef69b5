/*
 * Addresses a map tile by x, y and zoom in a quadtree where each tile splits into four at the next
 * zoom. parent and children step one level up or down, isParentOf climbs the parent chain
 * recursively, and relatedTo combines that with key equality. centerCoordinate applies the Web
 * Mercator tile formula.
 */
package com.veldavan.dal.network.services.spatialSearchService.models

import androidx.annotation.Keep
import kotlin.math.atan
import kotlin.math.floor
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sinh

@Keep
data class TileInput(
    val x: Int,
    val y: Int,
    val zoom: Int
) {
    val parent: TileInput
        get() {
            val parentZoomLevel = zoom - 1
            // Halving and flooring maps four children onto one parent; for example, (5, 3, 4)
            // gives (2, 1, 3).
            val parentX = floor(x * 0.5f).toInt()
            val parentY = floor(y * 0.5f).toInt()
            return TileInput(parentX, parentY, parentZoomLevel)
        }
    val children: List<TileInput>
        get() {
            val childZoomLevel = zoom + 1
            // Each axis doubles plus 0 or 1; for example, (2, 1, 3) yields (4, 2), (5, 2), (4, 3)
            // and (5, 3) at zoom 4.
            return listOf(
                TileInput(x * 2, y * 2, childZoomLevel),
                TileInput(x * 2 + 1, y * 2, childZoomLevel),
                TileInput(x * 2, y * 2 + 1, childZoomLevel),
                TileInput(x * 2 + 1, y * 2 + 1, childZoomLevel)
            )
        }

    fun centerCoordinate(): List<Double> /* center [longitude, latitude] */ {
        val longOffset = 0.5
        val latOffset = 0.5

        // The 0.5 offset targets the tile centre; for example, x 0 at zoom 1 gives 0.5 / 2 * 360 -
        // 180 = -90.
        val longitude = (x.toDouble() + longOffset) / 2.0.pow(zoom.toDouble()) * 360 - 180

        // Subtracting latOffset then adding 1 nets y + 0.5, so at zoom 0 with y 0, n is 0 and
        // latitude is 0.
        val n: Double = (1 - (y.toDouble() - latOffset + 1) * 2 / 2.0.pow(zoom.toDouble())) * PI

        val latitude = atan(sinh(n)) * 180.0 / PI

        return listOf(
            longitude,
            latitude
        )
    }

    fun key(): String {
        return x.toString() + "_" + y.toString() + "_" + zoom.toString()
    }

    /**
     * Matches only the four direct children, not deeper descendants.
     */
    fun isChildOf(tileInput: TileInput): Boolean {
        tileInput.children.forEach {
            if (key() == it.key())
                return true
        }
        return false
    }

    fun isParentOf(tileInput: TileInput): Boolean {
        // Each call compares this with tileInput's parent and then recurses one level up. It stops
        // with false once this sits deeper than the tile being climbed, so a tile never counts as
        // its own parent.
        if (zoom - tileInput.zoom > 0) return false
        tileInput.parent.let {
            if (it == this){
                return true
            }
        }
        return isParentOf(tileInput.parent)
    }

    fun relatedTo(tileInput: TileInput): Boolean {
        return key() == tileInput.key()
                || isParentOf(tileInput)
                || tileInput.isParentOf(this)
    }
}
