/*
 * Defines alias-based encrypt, decrypt and delete for EncryptedPreferences; @Throws exposes the
 * checked crypto exceptions to Java callers.
 */
package app.security.store

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface KeyCipher {
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        UnrecoverableEntryException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Callers pass back the ciphertext and IV strings from an earlier encrypt under the same key;
     * a null result means nothing could be decrypted.
     */
    fun decrypt(key: String, dataString: String, initVectorString: String): String?

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * The result holds everything decrypt needs besides the key.
     */
    fun encrypt(key: String, value: String): EncryptedValue

    /**
     * Removes the key so its earlier ciphertexts can no longer be read.
     */
    fun delete(key: String)
}
