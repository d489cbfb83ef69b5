/*
 * Registers the Koin singletons: a Retrofit `MortgageAPI` built against the `consumerAPI` property
 * with an RxJava2 call adapter, and the calculator, which receives that API through `get()`.
 */
package app.mortgage.calc

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.mortgage.MortgageAPI
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

val mortgageModule = module {
  single {
    createService(ApiClient.mapper, configureRetrofit(ApiClient,
      Retrofit.Builder(),
      getProperty("consumerAPI")
    ).addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
      MortgageAPI::class.java
      )
  }

  single<MortgageCalculator> {
    MortgageCalculatorImpl(
      api = get()
    )
  }
}
