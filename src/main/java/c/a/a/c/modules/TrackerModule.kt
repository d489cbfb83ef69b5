package c.a.a.c.modules

// Mask 7 leaves the first three arguments at their defaults.
val trackerModule: org.koin.core.module.Module = org.koin.dsl.module(moduleDeclaration = TrackerModuleDefinitions)
