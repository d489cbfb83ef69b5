package app.analytics

// Mask 7 leaves the first three arguments at their defaults.
val analyticsModule: org.koin.core.module.Module = org.koin.dsl.module(moduleDeclaration = AnalyticsModuleDefinitions)
