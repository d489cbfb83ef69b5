/*
 * Declares Retrofit endpoints that fetch TileScale statistics for a rectangle of tiles at zoom z,
 * spanning minX to maxX and minY to maxY. getGroupedScale reads the block-group tile set and
 * getScale reads the block tile set.
 */
package com.veldavan.dal.network.services.heatmap

import com.veldavan.dal.network.services.heatmap.models.TileScale
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface ScaleService {

    @GET("/v2/proxy/gaia/tiles/consumer_block_groups/{z}/{minX}-{maxX}/{minY}-{maxY}/stats")
    fun getGroupedScale(
        @Path("z") z: Int,
        @Path("minX") minX: Int,
        @Path("maxX") maxX: Int,
        @Path("minY") minY: Int,
        @Path("maxY") maxY: Int
    ) : Single<TileScale>

    @GET("/v2/proxy/gaia/tiles/consumer_blocks/{z}/{minX}-{maxX}/{minY}-{maxY}/stats")
    fun getScale(
        @Path("z") z: Int,
        @Path("minX") minX: Int,
        @Path("maxX") maxX: Int,
        @Path("minY") minY: Int,
        @Path("maxY") maxY: Int
    ): Single<TileScale>
}
