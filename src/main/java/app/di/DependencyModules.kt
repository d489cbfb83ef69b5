package app.di

import app.calculator.viewmodel.ApiClient
import app.improvements.ImprovementsRepository
import app.improvements.PropertyImprovementsClient
import app.util.createService
import app.util.withBaseUrl
import com.veldavan.dal.network.services.homeOwner.HomeOwnerAPI
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import s0.a.i0.a.n

object DependencyModules
{
    val module = n ()
    {
        single <HomeOwnerAPI> {
            val builder = withBaseUrl(ApiClient, Retrofit.Builder(), getProperty<String>("consumerAPI"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            createService(ApiClient.objectMapper, builder, HomeOwnerAPI::class.java) as HomeOwnerAPI
        }
        single <HomeDataService> { HomeOwnerRepositoryImpl (get (), get ()) }
        single <ImprovementsRepository> { PropertyImprovementsClient(graphQLService = get()) }
        single <HomeOwnerDependencies> { HomeOwnerDependencies(get(), get(), get()) }

    }
}
