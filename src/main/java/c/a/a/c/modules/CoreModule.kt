package c.a.a.c.modules

// Mask 7 leaves the first three arguments at their defaults.
val coreModule: org.koin.core.module.Module = org.koin.dsl.module(moduleDeclaration = CoreModuleDefinitions)
