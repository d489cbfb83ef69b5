package app.property.lookup

import org.koin.core.module.Module

// 7 and 140 are the default-argument masks of the module and definition builders
val PropertyModule: Module = org.koin.dsl.module {

    // A new lookup per resolution; the repository singleton holds one.
    factory<GraphQLLookup> { GraphQLServiceFactory(this)(it) }


    single<CachedPropertyRepository> { CachedPropertyFinderFactory(this)(it) }


    single<PropertyLookupService> { CachedPropertyFactory(this)(it) }
}
