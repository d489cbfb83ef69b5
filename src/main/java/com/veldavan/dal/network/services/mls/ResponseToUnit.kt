/*
 * Maps every response to Unit, discarding its status and body.
 */
package com.veldavan.dal.network.services.mls

import retrofit2.Response

import io.reactivex.functions.Function

object ResponseToUnit : Function<Response<Void>, Unit> {
    override fun apply(t: Response<Void>) = Unit
}
