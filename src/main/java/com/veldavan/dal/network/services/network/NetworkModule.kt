package com.veldavan.dal.network.services.network

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.network.auth.HttpClientFactory
import app.network.auth.HttpClientProvider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The HTTP client every Retrofit service is built on (cache, timeouts, token authenticator, request headers)
 * and the app's default shared preferences.
 */
val networkModule = module {
    single<HttpClientProvider> { HttpClientFactory(androidContext()) }
    @Suppress("DEPRECATION")
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
}
