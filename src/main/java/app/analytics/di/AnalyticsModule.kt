package app.analytics.di

import kotlin.jvm.functions.Function1

/**
 * Koin module exposing the analytics contract and its holder.
 */
object AnalyticsModule {
	// Builds the module with default arguments (mask 7) around AnalyticsModuleInit.
	@JvmField
	val definition: org.koin.core.module.Module = org.koin.dsl.module(moduleDeclaration = AnalyticsModuleInit)
}
