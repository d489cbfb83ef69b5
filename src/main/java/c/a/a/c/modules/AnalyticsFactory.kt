/*
 * Koin factory that builds EncryptedPreferences over a shared preferences file, using the
 * KeyCipher from its scope as the backing store.
 */
package c.a.a.c.modules

import android.content.Context
import app.security.store.EncryptedPreferences
import app.security.store.KeyCipher

class AnalyticsFactory(private val scope: org.koin.core.scope.Scope) : (org.koin.core.parameter.DefinitionParameters) -> EncryptedPreferences {
    override fun invoke(parameters: org.koin.core.parameter.DefinitionParameters): EncryptedPreferences {
        val context = scope.get<Context>()
        val preferences = scope.get<KeyCipher>()
        // MODE_PRIVATE limits the file to this app, and the same name always opens the same file.
        return EncryptedPreferences(context.getSharedPreferences("secure_prefs", Context.MODE_PRIVATE), backingStore = preferences)
    }
}
