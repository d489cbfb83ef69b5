package app.property.ignored

import app.calculator.viewmodel.ApiClient
import app.util.createService
import app.util.withHttpProvider
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyAPI
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import org.koin.dsl.module.module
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
            ApiClient
                    .withHttpProvider(Retrofit.Builder(), getProperty<String>("consumerAPI"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .createService(ApiClient.converterFactory)
        }
        single {
            IgnoredPropertyService(get(), get(), get(), get())
        }
    }

}
