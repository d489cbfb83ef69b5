/*
 * Encrypts and decrypts strings with AES in GCM mode using keys held in the Android Keystore under
 * a caller-supplied alias. encrypt generates a key under that alias and returns the cipher's
 * initialization vector and the ciphertext, both Base64-encoded. decrypt needs that same pair and
 * the alias still present. delete removes the alias.
 */
package app.security.store

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/** Encrypts and decrypts data from the Android Keystore using AES.  */
class AndroidKeystoreCipher : KeyCipher {
    /**
     * Created and loaded once, on first access by decrypt or delete; encrypt reaches the keystore
     * through KeyGenerator instead.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
    }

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
    override fun decrypt(key: String, dataString: String, initVectorString: String): String? {
        // Flag 0 is Base64.DEFAULT, matching the encoding used in encrypt.
        val initVector = Base64.decode(initVectorString, 0)
        val data = Base64.decode(dataString, 0)
        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The 128-bit tag length must match the tag written at encryption; GCM checks it in
        // doFinal and throws a BadPaddingException subtype if the data, IV or key do not match.
        val spec = GCMParameterSpec(128, initVector)
        (keyStore.getEntry(key, null) as? KeyStore.SecretKeyEntry)?.secretKey?.let { secretKey ->
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
            return String(cipher.doFinal(data))
        }
        // Reached when the alias is absent or does not hold a secret key.
        return null
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    override fun encrypt(key: String, value: String): EncryptedValue {
        val keyGenerator: KeyGenerator = KeyGenerator
            .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        val parameterSpec: KeyGenParameterSpec = KeyGenParameterSpec
            .Builder(key, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build()
        // Generating under an existing alias replaces that key, so values encrypted earlier under
        // the same alias can no longer be decrypted.
        keyGenerator.init(parameterSpec)
        val secretKey: SecretKey = keyGenerator.generateKey()
        val cipher: Cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey)
        // The cipher picks a fresh IV on init; it has to be stored with the ciphertext because
        // decrypt rebuilds the GCM spec from it.
        val initVector: ByteArray = cipher.iv
        val data: ByteArray = cipher.doFinal(value.toByteArray())

        return EncryptedValue(
            Base64.encodeToString(initVector, Base64.DEFAULT),
            Base64.encodeToString(data, Base64.DEFAULT)
        )
    }

    /**
     * After this, stored ciphertext for the alias cannot be decrypted.
     */
    override fun delete(key: String) { keyStore.deleteEntry(key) }
}
