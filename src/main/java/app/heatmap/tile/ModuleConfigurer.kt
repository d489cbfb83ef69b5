package app.heatmap.tile

import app.calculator.viewmodel.ApiClient
import app.util.createService
import app.util.withBaseUrl
import com.veldavan.dal.network.services.heatmap.HeatMapService
import com.veldavan.dal.network.services.heatmap.ScaleService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.wire.WireConverterFactory

object ModuleConfigurer : Function1<v.a.c.a.a, Unit> {

    override fun invoke(builder: v.a.c.a.a) {

        builder.a_4.add(
            v.a.c.b.b("", HeatMapService::class, null, null, v.a.c.b.c_2.Single, false, false, null) {

                withBaseUrl(
                    ApiClient,
                    Retrofit.Builder(),
                    builder.f.b.a("consumerAPI") as String)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(WireConverterFactory.create())
                    .build()
                    .create(HeatMapService::class.java)
            })

        builder.a_4.add(
            v.a.c.b.b("", ScaleService::class, null, null, v.a.c.b.c_2.Single, false, false, null) {

                createService(
                    ApiClient.objectMapper,
                    withBaseUrl(
                        ApiClient,
                        Retrofit.Builder(),
                        builder.f.b.a("consumerAPI") as String)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
                    ScaleService::class.java)
            })

        builder.a_4.add(
            v.a.c.b.b("", TileLoader::class, null, null, v.a.c.b.c_2.Factory, false, false, null) {

                TileLoader(
                    builder.f.a.c(v.a.a.a.g("", HeatMapService::class, null, v.a.a.e.b.c)) as HeatMapService,
                    builder.f.a.c(v.a.a.a.g("", ScaleService::class, null, v.a.a.e.b.c)) as ScaleService)
            })
    }
}
