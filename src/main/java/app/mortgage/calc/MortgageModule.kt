package app.mortgage.calc

import app.calculator.viewmodel.ApiClient
import app.util.createService
import app.util.withBaseUrl
import com.veldavan.dal.network.services.mortgage.MortgageAPI
import org.koin.dsl.module.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

val mortgageModule = module {
  single {
    ApiClient.withBaseUrl(
      Retrofit.Builder(),
      getProperty<String>("consumerAPI")
    ).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .createService<MortgageAPI>(
        ApiClient.mapper
      )
  }

  single<MortgageCalculator> {
    MortgageCalculatorImpl(
      api = get()
    )
  }
}
