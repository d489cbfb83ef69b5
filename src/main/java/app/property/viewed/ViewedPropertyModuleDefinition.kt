/*
 * Registers two Koin singletons: a Retrofit client for the viewed-property API, and a repository
 * built from a DAO and that API.
 */
package app.property.viewed

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.viewedProperties.ViewedPropertyAPI
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ViewedPropertyModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // The RxJava2 call adapter lets the API's methods return Rx types. The "consumerAPI"
            // Koin property is passed to configureRetrofit.
            single<ViewedPropertyAPI> { createService(ApiClient.mapper,
                configureRetrofit(ApiClient, Retrofit.Builder(), getProperty("consumerAPI"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
                ViewedPropertyAPI::class.java) }
            single { ViewedPropertyRepository(viewedPropertyDao = get(), api = get()) }
        }
    }
}
