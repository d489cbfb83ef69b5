package app.bootstrap.di

/**
 * Koin module exposing one BootstrapService for the whole container.
 */
object BootstrapModule {
	// Builds the module with default arguments (mask 7) around BootstrapModuleInit.
	@JvmField
	val definition: org.koin.core.module.Module = org.koin.dsl.module(moduleDeclaration = BootstrapModuleInit)
}
