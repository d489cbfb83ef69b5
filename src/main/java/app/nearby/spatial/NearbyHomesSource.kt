/*
 * Contract for fetching nearby home sales for a zip as one asynchronous result.
 */
package app.nearby.spatial

import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult

import io.reactivex.Single

interface NearbyHomesSource {
    fun findNearbyHomes(zip: String): Single<NearbyHomesResult>
}
