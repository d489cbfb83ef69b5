package com.veldavan.dal.network.services.streetView

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/** Street View metadata API and the property image urls built on it; the key is the Koin property googleMapsApiKey. */
val streetViewModule = module {
    single<StreetViewAPI> {
        createService(ApiClient.mapper, configureRetrofit(ApiClient, Retrofit.Builder(), StaticMapImageService.STREET_VIEW_URL + "/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()), StreetViewAPI::class.java)
    }
    single { StaticMapImageService(get(), getProperty("googleMapsApiKey", "")) }
}
