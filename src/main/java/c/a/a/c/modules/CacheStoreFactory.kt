/*
 * Koin factory object that returns a new AndroidKeystoreCipher on each call, ignoring its
 * definition parameters.
 */
package c.a.a.c.modules

import app.security.store.AndroidKeystoreCipher

object CacheStoreFactory : (org.koin.core.parameter.DefinitionParameters) -> AndroidKeystoreCipher {
    override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): AndroidKeystoreCipher = AndroidKeystoreCipher()
}
