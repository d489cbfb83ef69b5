/*
 * Builds the AnalyticsContract network service for Koin. It reads a base URL from the container
 * property named beaconAPI, prepares a Retrofit builder with ApiClient and that URL, and adds
 * RxJava 2 call adapting. It then creates the contract through ApiClient.mapper, and
 * AnalyticsModuleInit registers the result as a single instance.
 */
package app.analytics.di

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.analytics.contracts.AnalyticsContract
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class AnalyticsContractFactory(val scope: org.koin.core.scope.Scope)
	: Lambda<AnalyticsContract>(1), Function1<org.koin.core.parameter.DefinitionParameters, AnalyticsContract> {
	override fun invoke(context: org.koin.core.parameter.DefinitionParameters): AnalyticsContract {
		val client = ApiClient
		val url: String = scope.getProperty("beaconAPI")
		val builder = configureRetrofit(client, Retrofit.Builder(), url)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
		val mapper =  ApiClient.mapper
		return createService(mapper, builder, AnalyticsContract::class.java)
	}
}
