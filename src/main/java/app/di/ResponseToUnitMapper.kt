package app.di

import retrofit2.Response
import s0.a.e0.Function

val ResponseToUnitMapper: Function<in Response<*>, out Unit> = Function { Unit }
