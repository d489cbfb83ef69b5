/*
 * Koin definitions for the user and session layer: a Retrofit UserDetailsAPI aimed at the
 * consumerAPI property, a UserRepository built on it, one shared login-status service, and the
 * session store. The session store is an AuthManager that, when first resolved, posts an initial
 * login status from stored values before it is returned.
 */
package app.auth.session

import android.content.Context
import app.alerts.di.AlertRepository
import app.calculator.viewmodel.ApiClient
import app.util.configureRetrofit
import app.util.createService
import com.veldavan.dal.network.services.loginSignup.UserDetailsAPI
import com.veldavan.dal.network.services.user.LoginStatus
import com.veldavan.dal.network.services.user.User
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object UserModule {
    val module: Module = module {

        single<UserDetailsAPI> {
            // The RxJava2 call adapter lets the API methods return Rx types, such as the
            // Completable that UserRepository chains on.
            val builder = (configureRetrofit(ApiClient, Retrofit.Builder(),getProperty("consumerAPI")))
            val retrofitBuilder = builder
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            createService(ApiClient.mapper, retrofitBuilder,UserDetailsAPI::class.java)
        }

        single {
            val userDetailsApi: UserDetailsAPI = get()
            UserRepository(userDetailsApi)
        }

        single<LoginStatusService> { LoginStatusServiceImpl() }
        single<UserSessionStore> {
            val loginStatusService: LoginStatusService = get()
            val context: Context = get()
            val alertRepository: AlertRepository = get()
            // The cast relies on the LoginStatusService single above being a
            // LoginStatusServiceImpl; binding another implementation would throw
            // ClassCastException here.
            val um = AuthManager(context, alertRepository, loginStatusService as LoginStatusServiceImpl)
            // Restore the stored user, if both e-mail and id were saved, as the initial login status
            val savedUserEmail = um.getStoredValue("emailIDKey")
            // The id is read only when an e-mail was found.
            val savedUserId = savedUserEmail?.let {
                um.getStoredValue("userIDKey")
            }

            // A User is built only when both values are present; for example, an e-mail with no id
            // gives null, so the status posted is logged out.
            val savedUser = savedUserEmail.takeIf { savedUserId != null }?.let {
                User(savedUserId!!, it)
            }

            savedUser?.let {
                um.postLoginStatus(LoginStatus(true, it))
            } ?: kotlin.run {
                um.postLoginStatus(LoginStatus(false))
            }
            return@single um
        }
    }
}
