package com.veldavan.dal.network.services.externalAddress

import androidx.annotation.Keep
import io.reactivex.Single

/**
 * The returned list may itself be null, not just empty.
 */
@Keep
interface ExternalAddressRepository {

    /**
     *  Search for an external address.
     *
     *  @param term The search term to apply.
     *  @param latitude The latitude to search from.
     *  @param longitude The longitude to search from.
     *  @return Single of list of ExternalAddress
     */
    fun search(term: String, latitude: Float?, longitude: Float?): Single<List<ExternalAddress>?>
}
