package c.a.a.c.modules

// Mask 7 leaves the first three arguments at their defaults.
val resourcesModule: Function1<v.a.a.c_2, v.a.c.a.a> = s0.a.i0.a.n(null, false, false, ResourcesModuleDefinitions, 7)
