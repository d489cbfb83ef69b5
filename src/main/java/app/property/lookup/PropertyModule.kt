package app.property.lookup

import v.a.c.b.b
import v.a.c.b.c_2

// 7 and 140 are the default-argument masks of the module and definition builders
val PropertyModule: (v.a.a.c_2) -> v.a.c.a.a = s0.a.i0.a.n(null, false, false, { module: v.a.c.a.a ->

    module.a_4.add(b("", GraphQLLookup::class, null, null, c_2.Factory, false, false, null, GraphQLServiceFactory(module), 140))


    module.a_4.add(b("", CachedPropertyRepository::class, null, null, c_2.Single, false, false, null, CachedPropertyFinderFactory(module), 140))


    module.a_4.add(b("", PropertyLookupService::class, null, null, c_2.Single, false, false, null, CachedPropertyFactory(module), 140))
}, 7)
