/*
 * Carries the IV and ciphertext strings one encrypt call returns.
 */
package app.security.store

data class EncryptedValue(val initVector: String, val encryptedData: String)
