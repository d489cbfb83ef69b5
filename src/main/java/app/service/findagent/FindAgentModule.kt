/*
 * Supplies a Koin module with a shared FindAgentService and a shared Retrofit-built FindAgentApi
 * client.
 */
package app.service.findagent

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.findagent.FindAgentApi
import com.veldavan.dal.network.services.findagent.FindAgentService
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object FindAgentModule {
    val module: Module = org.koin.dsl.module(moduleDeclaration = FindAgentModuleDefinition)

    object FindAgentModuleDefinition : (Module) -> Unit {
        override operator fun invoke(builder: Module) {
            builder.single { FindAgentService(get(), get()) }
            builder.single {
                // The consumerAPI Koin property is read only when this singleton is first created.
                val retrofitBuilder = configureRetrofit(ApiClient, Retrofit.Builder(), getProperty("consumerAPI"))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Uses ApiClient's mapper, and the cast gives the singleton its FindAgentApi
                // binding type.
                createService(ApiClient.mapper, retrofitBuilder, FindAgentApi::class.java) as FindAgentApi
            }
        }
    }
}
