package app.mls

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.mls.MlsAPI
import com.veldavan.dal.network.services.mls.MlsNotificationService
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object MlsModule  {

    /**
     * Provides a module that defines the beans for the MLS API and the notification service.
     */
    val module = module{
        // Both dependencies are resolved by type from the Koin graph.
        single { MlsNotificationService(get(), get()) }

        single{
            // This uses the same consumerAPI base URL as the login API, but with its own
            // Retrofit.Builder.
            createService(ApiClient.mapper, configureRetrofit(ApiClient, Retrofit.Builder(),getProperty("consumerAPI"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()), MlsAPI::class.java)
        }
    }
}
