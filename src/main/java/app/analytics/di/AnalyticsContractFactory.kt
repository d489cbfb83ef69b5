package app.analytics.di

import app.calculator.viewmodel.ApiClient
import app.util.configureBuilder
import app.util.createService
import com.veldavan.dal.network.services.analytics.contracts.AnalyticsContract
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class AnalyticsContractFactory(val scope: v.a.c.a.a)
	: Lambda(1), Function1<v.a.a.e.a, AnalyticsContract> {
	override fun invoke(context: v.a.a.e.a): AnalyticsContract {
		val client = ApiClient
		val url: String = scope.f.b.a("beaconAPI")
		val builder = configureBuilder(client, Retrofit.Builder(), url)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
		val mapper =  ApiClient.mapper
		return createService(mapper, builder, AnalyticsContract::class.java)
	}
}
