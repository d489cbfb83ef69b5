package app.property.viewed

import app.calculator.viewmodel.ApiClient
import com.veldavan.dal.network.services.viewedProperties.ViewedPropertyAPI
import org.koin.dsl.context.ModuleDefinition
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object ViewedPropertyModuleDefinition : (ModuleDefinition) -> Unit {
    override fun invoke(module: ModuleDefinition) {
        module.apply {
            single<ViewedPropertyAPI> { ApiClient.mapper.createService(
                retrofit = ApiClient.withBaseUrl(Retrofit.Builder(), getProperty<String>("consumerAPI"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
                clz = ViewedPropertyAPI::class.java) }
            single { ViewedPropertyRepository(dependencies = get(), api = get()) }
        }
    }
}
