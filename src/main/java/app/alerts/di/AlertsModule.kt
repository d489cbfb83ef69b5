/*
 * Registers Koin singletons for the alerts feature: AlertsAPI and NotificationTokenAPI Retrofit
 * services, each built against the "consumerAPI" property URL with an RxJava2 call adapter, and an
 * AlertRepository built from other definitions.
 */
package app.alerts.di

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.alerts.AlertsAPI
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenAPI
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

val alertsModule = module {
    single {
        val baseUrl = getProperty("consumerAPI")
        createService(ApiClient.mapper, configureRetrofit(ApiClient, Retrofit.Builder(), baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()), AlertsAPI::class.java)
    }

    single {
        val baseUrl = getProperty("consumerAPI")
        createService(ApiClient.mapper, configureRetrofit(ApiClient, Retrofit.Builder(), baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()), NotificationTokenAPI::class.java)
    }

    // Each get() is resolved by type from the Koin graph, so its three dependencies must be
    // registered in a loaded module.
    single {
        AlertRepository(get(), get(), get())
    }
}
