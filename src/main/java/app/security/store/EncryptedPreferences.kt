/*
 * Stores strings in SharedPreferences encrypted by a KeyCipher, with the ciphertext under the key
 * and its IV under a second key from ivKey, plus an optional in-memory plaintext cache. put and
 * get both run under one ReentrantLock, so access to the cache and preferences is serialized.
 */
package app.security.store

import android.content.SharedPreferences
import app.util.concatStrings
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class EncryptedPreferences(private val preferences: SharedPreferences,
                           private val memoryCache: HashMap<String, String> = HashMap(),
                           private val backingStore: KeyCipher = AndroidKeystoreCipher()) : ValueStore {
    private val maxRetries = 1
    private val lock = ReentrantLock()

    override fun put(value: String?, key: String, cache: Boolean) {
        lock.withLock {
            value?.let { stringValue ->
                if (cache) memoryCache[key] = stringValue
                val encryptedValue = try {
                    backingStore.encrypt(key, stringValue)
                } catch (throwable: Throwable) {
                    timber.log.Timber.e(throwable)
                    null
                } ?: return

                preferences.edit().putString(key, encryptedValue.encryptedData)
                    .putString(ivKey(key), encryptedValue.initVector).apply()
            } ?: run {
                memoryCache.remove(key)
                backingStore.delete(key)
                preferences.edit().remove(key).remove(ivKey(key)).apply()
            }
        }
    }

    override fun get(key: String): String? {
        return lock.withLock { readDecrypted(key) }
    }

    private fun readDecrypted(key: String, iteration: Int = 0): String? {
        // A cached plaintext wins over stored data; a missing ciphertext or IV returns null
        // without calling the cipher.
        memoryCache[key]?.let { return it }
        val dataString = preferences.getString(key, null) ?: return null
        val initVector = preferences.getString(ivKey(key), null) ?: return null

        try {
            return backingStore.decrypt(key, dataString, initVector)
        } catch (exception: Throwable) {
            // With maxRetries 1, failures at iterations 0 and 1 both retry, so decryption is tried
            // three times before null is returned.
            if (iteration <= maxRetries) {
                timber.log.Timber.e(exception, "Decrypting value %s failed; retrying", key)
                return readDecrypted(key, iteration + 1)
            }
            timber.log.Timber.e(exception, "Decrypting value %s failed after two attempts", key)
        }
        return null
    }

    private fun ivKey(key: String) = concatStrings(key, "_iv")
}
