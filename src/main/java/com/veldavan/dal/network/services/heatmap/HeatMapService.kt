/*
 * Declares Retrofit endpoints that each fetch one map tile, given zoom z and tile coordinates x
 * and y, as an RxJava Single of a protobuf Tile. The five methods differ only in the tile-set path
 * they request.
 */
package com.veldavan.dal.network.services.heatmap

import com.veldavan.protobuf.Tile
import retrofit2.http.GET
import retrofit2.http.Path
import io.reactivex.Single

interface HeatMapService {

    /**
     * The path order is z/x/y even though the parameters are declared x, y, z, because Retrofit
     * fills placeholders by name.
     */
    @GET("/v2/proxy/gaia/tiles/consumer_blocks/{z}/{x}/{y}.mvt")
    fun getBlockData(
        @Path("x") x: Int,
        @Path("y") y: Int,
        @Path("z") z: Int
    ) : Single<Tile>

    @GET("/v2/proxy/gaia/tiles/consumer_block_groups/{z}/{x}/{y}.mvt")
    fun getBlockGroupsData(
        @Path("x") x: Int,
        @Path("y") y: Int,
        @Path("z") z: Int
    ) : Single<Tile>

    @GET("/v2/proxy/gaia/tiles/simple_parcels/{z}/{x}/{y}.mvt")
    fun getParcels(
        @Path("x") x: Int,
        @Path("y") y: Int,
        @Path("z") z: Int
    ) : Single<Tile>

    @GET("/v2/proxy/gaia/tiles/schools/{z}/{x}/{y}.mvt")
    fun getSchoolData(
        @Path("x") x: Int,
        @Path("y") y: Int,
        @Path("z") z: Int
    ) : Single<Tile>

    @GET("/v2/proxy/gaia/tiles/consumer_mls_coverage/{z}/{x}/{y}.mvt")
    fun getMlsCoverage(
        @Path("x") x: Int,
        @Path("y") y: Int,
        @Path("z") z: Int
    ) : Single<Tile>

}
