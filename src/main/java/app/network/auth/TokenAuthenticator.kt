package app.network.auth

import com.veldavan.dal.network.services.loginSignup.LoginSignUpAPI
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginGrantType
import com.veldavan.dal.network.services.loginSignup.models.LoginResponse
import com.veldavan.dal.network.services.loginSignup.models.RefreshTokenBody
import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * This class is invoked when a request is rejected.
 *
 * This implementation performs the following steps:
 *
 *   1. It ignores any response other than a 401 error, and gives up once a request
 *   has already been retried twice.
 *
 *   2. It reviews the set of URI segments contained in the request that received a 401 error.
 *   If the last segment is "login", it returns `null` (and so no request is retried).
 *   If it is "refresh", it logs in anonymously and retries the request with the new token.
 *
 *   3. Otherwise, it determines if the token in the previous request is out-of-date by
 *   comparing the token included in the rejected request with the current locally cached
 *   version. If they are the same, it calls a `/refresh` endpoint to fetch a new token.
 *
 *   4. If no refresh token is stored, the device logs in anonymously to fetch a new token.
 *
 */
class TokenAuthenticator : Authenticator, KoinComponent {
    private val loginService: LoginSignUpAPI by inject()
    private val userManagement: UserSessionStore by inject()
    private val loginStatusManager: LoginStatusService by inject()

    companion object {
        // Kept in the companion so every TokenAuthenticator instance shares one lock. Concurrent
        // 401s refresh one at a time, and later threads pick up the token stored by the first.
        private val refreshLock = ReentrantLock()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        return when (response.code()) {
            401 -> {
                // The first 401 carries no retry header, so it reads as 0. Retries are sent with
                // counts 1 and 2, and a 401 on the second retry gives up.
                val requestCount = response.retry
                if (requestCount < 2) {
                    when (response.request().url().encodedPathSegments().lastOrNull()) {
                        "login" -> null
                        "refresh" -> {
                            // A 401 on the refresh call means the refresh token was rejected, so
                            // the session ends and a new anonymous token is fetched.
                            userManagement.endSession(isSessionValid())
                            val token = try {
                                loginAnonymously()
                            } catch (e: Throwable) {
                                Timber.e(e)
                                // Returning null from authenticate hands the 401 response to the
                                // caller.
                                return null
                            }
                            retryRequest(response, requestCount + 1, token)
                        }
                        else -> refreshLock.withLock {
                            val token = try {
                                // A non-null result is a token refreshed while this thread waited
                                // for the lock. The network refresh runs only when the rejected
                                // token is still the cached one.
                                resolveToken(response.request().header("Authorization")) ?: refreshAccessToken()
                            } catch (e: Throwable) {
                                Timber.e(e)
                                return null
                            }
                            retryRequest(response, requestCount + 1, token)
                        }
                    }
                } else {
                    null
                }
            }
            else -> {
                Timber.w("ExpiringTokenAuthenticator received non-401 HTTP code: ${response.code()}")
                null
            }
        }
    }

    private fun retryRequest(response: Response, requestCount: Int, token: String): Request {
        return response.request().newBuilder()
                .addRetry(requestCount)
                .addToken(token).build()
    }

    private fun refreshAccessToken(): String {
        val localRefreshToken = userManagement.refreshToken
        if (localRefreshToken == null) {
            Timber.d("no refresh token present - hitting /login")
            userManagement.endSession(false)
            return loginAnonymously() // just fetch the token again
        } else {
            Timber.d("hitting /refresh - refreshing access token")

            // if the token is valid
            // and there is a name associated w it,
            // use it to get a new token
            val userName = userManagement.userId
            val validSession = isSessionValid()
            // The user grant is used only when the session is valid and a user id is stored.
            // Otherwise the device id is sent with the anonymous grant.
            val email: String = if (validSession && userName != null) {
                userName
            } else {
                userManagement.deviceId
            }

            val grantType: LoginGrantType = if (validSession && userName != null)
                LoginGrantType.User
            else
                LoginGrantType.AnonymousDevice

            val refreshBody = RefreshTokenBody(localRefreshToken, grantType)
            val response: LoginResponse =
                    loginService.refreshToken(email, refreshBody).blockingGet()
            val token = response.token
            if (token != null) {
                userManagement.refreshToken = token.refresh
                userManagement.accessToken = token.access
            }
            return token?.access
                    ?: throw Throwable("Unexpectedly found null access token after fetch")
        }
    }

    /**
     * If the login check throws, the stored session is cleared and the session counts as invalid.
     */
    private fun isSessionValid(): Boolean {
        return try {
            loginStatusManager.isLoggedIn()
        } catch (t: Throwable) {
            Timber.e(t)
            userManagement.clearSession()
            false
        }
    }

    private fun loginAnonymously(): String {
        val type = LoginGrantType.AnonymousDevice
        val loginResponse =
                loginService.login(LoginBody(type)).blockingGet()
        val token = loginResponse.token
        userManagement.run {
            refreshToken = token.refresh
            accessToken = token.access
        }
        return token.access
    }

    private fun resolveToken(sentToken: String?): String? {
        val localToken = userManagement.accessToken

        return if (sentToken == null && localToken == null) {      // no local token; just fetch it
            Timber.d("no sentToken and no localToken -> fetching")
            null

        } else if (sentToken == null && localToken != null) {      // token just fetched; use that
            Timber.d("found NEW localToken; using")
            localToken

        } else if (sentToken != null && localToken != null) {      // both tokens present
            Timber.d("checking if sent and local tokens match")
            // The sent value is the full "Bearer <token>" header, so a suffix match tests whether
            // it ends with the cached token. For "Bearer abc" and cached "abc" the suffix is
            // "abc": the rejected request used the current token, so return null to force a
            // refresh. A different cached token means another call already refreshed it.
            val matchingToken = sentToken.commonSuffixWith(localToken)
            if (matchingToken == localToken) {                   // the last request used this token
                null
            } else {                                          // last request used a different token
                localToken
            }

        } else { // This shouldn't happen; sentToken != null && localToken == null
            Timber.w("Unexpected state! sentToken != null && localToken == null")
            null
        }
    }
}

// Number of times a request has already been retried, kept in a request header
private fun Request.Builder.addRetry(retryCount: Int) = apply {
    header("x-HC-RETRY", retryCount.toString())
}

private val Response.retry: Int
    get() = request().header("x-HC-RETRY")?.toInt() ?: 0
