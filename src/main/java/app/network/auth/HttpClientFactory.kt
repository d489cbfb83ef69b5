/*
 * Builds an OkHttpClient that caches responses in the app's cache directory and applies 20-second
 * connect, read and write timeouts. It answers rejected responses through TokenAuthenticator and
 * runs each call through NetworkInterceptor.
 */
package app.network.auth

import android.content.Context
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient

class HttpClientFactory(
    private val appContext: Context
) : HttpClientProvider {

    override fun createClient(): OkHttpClient {
        val okHttpClient = OkHttpClient.Builder().apply {
            // set up cache
            val cacheSize = 100L * 1024L * 1024L // 100 MiB
            // The cap is 100 × 1024 × 1024 = 104,857,600 bytes.
            val cache = Cache(appContext.cacheDir, cacheSize)
            cache(cache)

            // set up timeouts
            val timeoutDelaySeconds = 20L
            connectTimeout(timeoutDelaySeconds, TimeUnit.SECONDS)
            readTimeout(timeoutDelaySeconds, TimeUnit.SECONDS)
            writeTimeout(timeoutDelaySeconds, TimeUnit.SECONDS)

            authenticator(TokenAuthenticator())
            val networkInterceptor = NetworkInterceptor(appContext)
            addInterceptor(networkInterceptor)
        }
        // Each call builds a separate client with its own Cache object over the same directory.
        return okHttpClient.build()
    }
}
