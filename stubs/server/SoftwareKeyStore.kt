// Stand-in for the device's AndroidKeyStore (a test helper, not part of the app): a plain JCA provider registered
// under that name, keeping AES keys in memory, so that the app's AndroidKeystoreCipher runs unchanged.
package standin

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Provider "AndroidKeyStore" with a KeyStore (secret-key entries, in memory) and an AES KeyGenerator that takes the
 * app's `KeyGenParameterSpec` and stores the key it makes under the spec's alias, as the device's keystore does.
 */
class SoftwareKeyStore : Provider("AndroidKeyStore", "1.0", "Software stand-in for the device's AndroidKeyStore") {

    init {
        putService(object : Service(this, "KeyStore", "AndroidKeyStore", Store::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", Generator::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) {
            throw UnsupportedOperationException("encoded keys are not kept")
        }
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) {
            throw UnsupportedOperationException("certificates are not kept")
        }
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
    }

    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var random: SecureRandom = SecureRandom()

        override fun engineInit(random: SecureRandom?) { this.random = random ?: this.random }
        override fun engineInit(keysize: Int, random: SecureRandom?) { engineInit(random) }

        /** Takes android.security.keystore.KeyGenParameterSpec (read by reflection: it is Android's class). */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            alias = params?.javaClass?.getMethod("getKeystoreAlias")?.invoke(params) as? String
            engineInit(random)
        }

        override fun engineGenerateKey(): SecretKey {
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(256, random) }.generateKey()
            alias?.let { keys[it] = key }
            return key
        }
    }

    companion object {
        /** Keys of the JVM's run, by alias (the device's keystore outlives the app's process too). */
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Registers the provider (again, if another class loader registered one before: the newest wins). */
        fun install() {
            Security.removeProvider("AndroidKeyStore")
            Security.addProvider(SoftwareKeyStore())
        }
    }
}
