package app.account

import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.loginSignup.LoginSignUpAPI
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Defines the login API and the account repository.
 */
object AccountModule {
    /**
     * Provides a module that defines the beans for the login API and the account repository.
     */
    val module = module{
        single{
            // The base URL is the consumerAPI Koin property; create() sets no scheduler, so calls
            // run on the subscribing thread.
            createService(ApiClient.mapper, configureRetrofit(ApiClient, Retrofit.Builder(),getProperty("consumerAPI"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
                LoginSignUpAPI::class.java)
        }

        single{
            // This also needs a UserDetailsAPI bean besides the login API.
            AccountRepository(get(), get())
        }
    }
}
