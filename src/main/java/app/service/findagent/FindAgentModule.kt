package app.service.findagent

import app.calculator.viewmodel.ApiClient
import app.util.applyBaseUrl
import app.util.createService
import com.veldavan.dal.network.services.findagent.FindAgentApi
import com.veldavan.dal.network.services.findagent.FindAgentService
import org.koin.dsl.context.ModuleDefinition
import org.koin.dsl.module.Module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object FindAgentModule {
    val module: Module = org.koin.dsl.module.module(definition = FindAgentModuleDefinition)

    object FindAgentModuleDefinition : (ModuleDefinition) -> Unit {
        override operator fun invoke(builder: ModuleDefinition) {
            builder.single { FindAgentService(builder.get(), builder.get()) }
            builder.single {
                val retrofitBuilder = applyBaseUrl(ApiClient, Retrofit.Builder(), builder.getProperty<String>("consumerAPI"))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                createService(ApiClient.mapper, retrofitBuilder, FindAgentApi::class.java) as FindAgentApi
            }
        }
    }
}
