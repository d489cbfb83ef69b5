package app.analytics

// Mask 7 leaves the first three arguments at their defaults.
val analyticsModule: Function1<v.a.a.c_2, v.a.c.a.a> = s0.a.i0.a.n(null, false, false, AnalyticsModuleDefinitions, 7)
