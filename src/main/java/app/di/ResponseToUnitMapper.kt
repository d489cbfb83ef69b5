/*
 * Drops the Retrofit response and emits Unit, so subscribers only learn the call completed.
 */
package app.di

import retrofit2.Response
import io.reactivex.functions.Function

val ResponseToUnitMapper: Function<in Response<*>, out Unit> = Function { Unit }
