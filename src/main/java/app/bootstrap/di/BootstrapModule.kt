package app.bootstrap.di

import kotlin.jvm.functions.Function1

object BootstrapModule {
	// Builds the module with default arguments (mask 7) around BootstrapModuleInit.
	@JvmField
	val definition: Function1<v.a.a.c_2, v.a.c.a.a> = s0.a.i0.a.n(null, false, false, BootstrapModuleInit, 7)
}
