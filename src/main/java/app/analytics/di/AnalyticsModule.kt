package app.analytics.di

import kotlin.jvm.functions.Function1

object AnalyticsModule {
	// Builds the module with default arguments (mask 7) around AnalyticsModuleInit.
	@JvmField
	val definition: Function1<v.a.a.c_2, v.a.c.a.a> = s0.a.i0.a.n(null, false, false, AnalyticsModuleInit, 7)
}
