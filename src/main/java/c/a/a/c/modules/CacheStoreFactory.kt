package c.a.a.c.modules

import app.cache.CacheStoreImpl

object CacheStoreFactory : (v.a.a.e.a) -> CacheStoreImpl {
    override fun invoke(parameters: v.a.a.e.a): CacheStoreImpl = CacheStoreImpl()
}
