package c.a.a.c.modules

import app.security.store.KeyCipher
import app.security.store.ValueStore

object CoreModuleDefinitions : (org.koin.core.module.Module) -> Unit {
    override fun invoke(builder: org.koin.core.module.Module) {
        // Mask 140 leaves the arguments passed as null here at their defaults.
        builder.single<KeyCipher> { CacheStoreFactory(it) }
        // Depends on the KeyCipher single. Both resolve lazily, so the order here is free.
        builder.single<ValueStore> { AnalyticsFactory(this)(it) }
    }
}
