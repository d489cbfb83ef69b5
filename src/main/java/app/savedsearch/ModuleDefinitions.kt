package app.savedsearch

import app.calculator.viewmodel.ApiClient
import app.util.withBaseUrl
import com.veldavan.dal.network.services.savedSearch.SavedSearchNetworkInterface
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import app.util.createService
import org.koin.dsl.context.ModuleDefinition

object ModuleDefinitions : Function1<ModuleDefinition, Unit> {
    override fun invoke(moduleDefinition: ModuleDefinition) {
        moduleDefinition.single {
            val apiUrl = moduleDefinition.getProperty<String>("consumerAPI")
            val retrofit = ApiClient.withBaseUrl(apiUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            retrofit.createService<SavedSearchNetworkInterface>(ApiClient.mapper)
        }

        moduleDefinition.single {
            val internalInterface = moduleDefinition.get<SavedSearchNetworkInterface>()
            SavedSearchManager(internalInterface)
        }
    }

}
