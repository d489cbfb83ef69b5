/*
 * Registers two network services and a tile loader in a Koin module when the module DSL invokes
 * this object. Both services are singletons built from the same Retrofit setup: configureRetrofit
 * with ApiClient and the consumerAPI property, plus an RxJava2 call adapter. HeatMapService
 * decodes responses with a Wire converter, while ScaleService is handed to createService together
 * with ApiClient.mapper. TileLoader is declared as a factory, so each get returns a new loader
 * that shares the two singleton services.
 */
package app.heatmap.tile

import app.calculator.viewmodel.ApiClient
import app.util.createService
import app.util.configureRetrofit
import com.veldavan.dal.network.services.heatmap.HeatMapService
import com.veldavan.dal.network.services.heatmap.ScaleService
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.wire.WireConverterFactory

object ModuleConfigurer : Function1<Module, Unit> {

    override fun invoke(builder: Module) {

        builder.single<HeatMapService> {

                configureRetrofit(
                    ApiClient,
                    Retrofit.Builder(),
                    getProperty("consumerAPI"))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(WireConverterFactory.create())
                    .build()
                    .create(HeatMapService::class.java)
            }

        // No Wire converter is added here; the builder goes to createService unbuilt, so
        // createService finishes it.
        builder.single<ScaleService> {

                createService(
                    ApiClient.mapper,
                    configureRetrofit(
                        ApiClient,
                        Retrofit.Builder(),
                        getProperty("consumerAPI"))
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
                    ScaleService::class.java)
            }

        builder.factory {

                TileLoader(
                    get<HeatMapService>(),
                    get<ScaleService>())
            }
    }
}
