/*
 * Koin module that registers two singletons. One is a WatchlistAPI Retrofit service, built from
 * the consumerAPI property with RxJava2 call adapters. The other is the WatchlistManager built on
 * that service.
 */
package app.watchlist

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.watchlist.WatchlistAPI
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

val watchlistModule = module {
    single {
        val builder = configureRetrofit(ApiClient, Retrofit.Builder(), getProperty("consumerAPI"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        createService(ApiClient.mapper, builder, WatchlistAPI::class.java)
    }
    single {
        // Each get() resolves a WatchlistAPI, a UserSessionStore and a CachedPropertyRepository
        // from the Koin graph.
        WatchlistManager(get(), get(), get())
    }
}
