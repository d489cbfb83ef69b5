package app.nearby.spatial

import com.veldavan.dal.network.services.nearbyHomes.NearbyHomesResult

import s0.a.Single

interface NearbyHomesSource {
    fun findNearbyHomes(zip: String): Single<NearbyHomesResult>
}
