package app.alerts.di

import app.calculator.viewmodel.ApiClient
import app.util.applyBaseUrl
import app.util.createService
import com.veldavan.dal.network.services.alerts.AlertsAPI
import com.veldavan.dal.network.services.alerts.notificationTokens.NotificationTokenAPI
import org.koin.dsl.module.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

val alertsModule = module {
    single {
        val baseUrl = getProperty<String>("consumerAPI")
        ApiClient.applyBaseUrl(Retrofit.Builder(), baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .createService<AlertsAPI>(ApiClient.mapper)
    }

    single {
        val baseUrl = getProperty<String>("consumerAPI")
        ApiClient.applyBaseUrl(Retrofit.Builder(), baseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .createService<NotificationTokenAPI>(ApiClient.mapper)
    }

    single {
        AlertsViewModel(get(), get(), get())
    }
}
