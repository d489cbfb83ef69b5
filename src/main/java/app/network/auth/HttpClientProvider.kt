/*
 * Hands out a configured OkHttpClient; HttpClientFactory implements it.
 */
package app.network.auth

import okhttp3.OkHttpClient

interface HttpClientProvider {
    fun createClient(): OkHttpClient
}
