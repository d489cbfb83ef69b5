package app.watchlist

import app.calculator.viewmodel.ApiClient
import app.util.createService
import app.util.withBaseUrl
import com.veldavan.dal.network.services.watchlist.WatchlistAPI
import org.koin.dsl.module.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

val watchlistModule = module {
    single {
        val builder = withBaseUrl(ApiClient, Retrofit.Builder(), getProperty<String>("consumerAPI"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        createService(ApiClient.converterFactory, builder, WatchlistAPI::class.java)
    }
    single {
        WatchlistManager(get(), get(), get())
    }
}
