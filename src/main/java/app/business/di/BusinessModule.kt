package app.business.di

import org.koin.core.module.Module

/**
 * Koin module that exposes BusinessRepository as one shared instance.
 */
object BusinessModule {
	// Builds the module with default arguments (mask 7) around BusinessModuleInit.
	@JvmField
	val definition: Module = org.koin.dsl.module(moduleDeclaration = BusinessModuleInit)
}
