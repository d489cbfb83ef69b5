/*
 * A Koin module that provides the ignored-property API as a Retrofit service, plus one
 * IgnoredPropertyService built from four injected dependencies.
 */
package app.property.ignored

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyAPI
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Ignored property koin module
 */
object IgnoredPropertyModule {

    /**
     * Ignored property module
     */
    val ignoredPropertyModule = module {
        single<IgnoredPropertyAPI> {
            // The base URL comes from the Koin property consumerAPI, and the RxJava2 call adapter
            // lets the API methods return Rx types.
            createService(ApiClient.mapper, configureRetrofit(ApiClient, Retrofit.Builder(), getProperty("consumerAPI"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()), IgnoredPropertyAPI::class.java)
        }
        single {
            // Each get() is resolved by type from the Koin graph.
            IgnoredPropertyService(get(), get(), get(), get())
        }
    }

}
