package app.network.auth

import t0.OkHttpClient

interface HttpClientProvider {
    fun createClient(): OkHttpClient
}
