/*
 * Supplies the saved-search Koin definitions as a function applied to a module. The first
 * singleton builds a Retrofit service from the consumerAPI property with an RxJava 2 call adapter.
 * The second resolves that service and wraps it in a SavedSearchManager.
 */
package app.savedsearch

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import com.veldavan.dal.network.services.savedSearch.SavedSearchNetworkInterface
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.util.createService
import org.koin.core.module.Module
import retrofit2.Retrofit

object ModuleDefinitions : Function1<Module, Unit> {
    override fun invoke(moduleDefinition: Module) {
        moduleDefinition.single {
            val apiUrl = getProperty("consumerAPI")
            val retrofit = configureRetrofit(ApiClient, Retrofit.Builder(), apiUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            createService(ApiClient.mapper, retrofit, SavedSearchNetworkInterface::class.java)
        }

        moduleDefinition.single {
            val internalInterface = get<SavedSearchNetworkInterface>()
            SavedSearchManager(internalInterface)
        }
    }

}
