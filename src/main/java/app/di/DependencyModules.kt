/*
 * Registers the Koin singletons for the homeowner network API, home data, homeowner verification,
 * the improvements lookup and the combined homeowner dependencies. Each one is resolved by type
 * through get().
 */
package app.di

import app.calculator.viewmodel.ApiClient
import app.improvements.ImprovementsRepository
import app.improvements.PropertyImprovementsClient
import app.util.createService
import app.util.configureRetrofit
import com.app.dal.network.services.homeOwner.HomeOwnerVerificationService
import com.veldavan.dal.network.services.homeOwner.HomeOwnerAPI
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import org.koin.dsl.module

object DependencyModules
{
    val module = module ()
    {
        single <HomeOwnerAPI> {
            // The base URL comes from the Koin property consumerAPI, so that property must be set
            // before this API is first resolved.
            val builder = configureRetrofit(ApiClient, Retrofit.Builder(), getProperty("consumerAPI"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            createService(ApiClient.mapper, builder, HomeOwnerAPI::class.java) as HomeOwnerAPI
        }
        // Each get() is resolved by type from the Koin graph, so each constructor argument needs a
        // matching registration.
        single <HomeDataService> { HomeOwnerRepositoryImpl (get (), get ()) }
        single <HomeOwnerVerificationService> { HomeOwnerVerificationService(get(), get(), get()) }
        single <ImprovementsRepository> { PropertyImprovementsClient(graphQLService = get()) }
        single <HomeOwnerDependencies> { HomeOwnerDependencies(get(), get(), get()) }

    }
}
