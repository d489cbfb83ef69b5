package com.veldavan.dal.network.services.api2

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.graphQL.GraphQLAPI
import com.veldavan.dal.network.services.graphQL.GraphQLService
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The property graph (GraphQL) API on the `graphQLAPI` property and the service that posts lookups to it.
 */
val api2Module = module {
    single<GraphQLAPI> {
        createService(ApiClient.mapper, configureRetrofit(ApiClient, Retrofit.Builder(), getProperty("graphQLAPI"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()), GraphQLAPI::class.java)
    }
    single { GraphQLService(get()) }
}
