package app.network.auth

import android.content.Context
import android.os.Build
import app.auth.session.UserSessionStore as UserManagement
import com.veldavan.logging.NetworkLogger
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

/**
 * Adds the profile, device, platform, user-agent and session headers to every request, logs each
 * request and response, and sends the request once more after a socket timeout.
 */
class NetworkInterceptor(private val context: Context) : Interceptor, KoinComponent {

    private val userManagement: UserManagement by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var newRequest = request.newBuilder()
                .header("X-Graph-Profile", "consumer")
        // Headers go onto a builder copied from the incoming request. The incoming request stays
        // unchanged and is still read for the override header.
        val finalRequest = applyAuthentication(request, newRequest)

        // On a timeout, log the URL and send the request once more.
        return try {
            logAndProceed(chain, finalRequest)
        } catch (e: SocketTimeoutException) {
            Timber.e(e, "Timeout during execution of request with URL: %s", request.url().toString())
            // The retry reuses the same builder, so it carries the same headers. A second timeout
            // is not caught and reaches the caller.
            logAndProceed(chain, finalRequest)
        }

    }

    /** Builds the request, logs it, sends it down the chain and logs the response.
     *
     * @param chain     The interceptor chain.
     * @param request   The builder of the outgoing request.
     * @return The response from the chain.
     */
    private fun logAndProceed(chain: Interceptor.Chain, request: Request.Builder): Response {
        val requestObject = request.build()
        val url: String = requestObject.url().toString()
        val method = requestObject.method()
        NetworkLogger.logRequest(url, method)

        // Send the request.
        val response = chain.proceed(requestObject)

        // Grab the request ID.
        val requestId = response.header("hc-request-id")

        // A missing request ID is logged as "unknown", so every entry has the same four keys.
        val dataMap = mutableMapOf("hc-request-id" to (requestId ?: "unknown"),
                "status-code" to response.code().toString(),
                "url" to url,
                "method" to method)
        if (!response.isSuccessful) {
            // Only request header names are logged, not their values. Response headers are logged
            // in full, but only for unsuccessful responses.
            dataMap.put("request-headers", requestObject.headers().names().toString())
            val headers = response.headers().toString()
            dataMap.put("response-headers", headers)
            dataMap.put("message", response.message())
        }
        NetworkLogger.logResponse(url, requestObject.method(), dataMap)
        return response
    }

    /** Adds device, platform, user-agent and session information to the request.
     *
     * @param originalRequest   The request as it came into the chain.
     * @param request   The builder of the outgoing request.
     * @return The builder with the information added.
     */
    private fun applyAuthentication(originalRequest: Request, request: Request.Builder): Request.Builder {
        var request = request
        // Add the device id.
        request = request.addDeviceId(userManagement.deviceId)

        // Add the platform information.
        request = request.addPlatformInfo(context)

        // Add the user-agent.
        val userAgentString = StringBuilder()
        userAgentString
                .append("ExampleApp/")
                .append(getAppVersion(context))
                .append(" okhttp/3.14.2 Android/")
                .append(Build.VERSION.SDK_INT)
        // header() replaces any User-Agent already on the builder instead of adding a second one.
        request.header("User-Agent", userAgentString.toString())

        // Add the session id, if one is present, unless the original request overrides authentication.
        val sessionId = userManagement.accessToken
        // With no access token, or when the incoming request carries the override header, the
        // request is sent without a token.
        if (sessionId != null && originalRequest.header("com-veldavan-ComeHome-OverrideAuth") == null) {
            request = request.addToken(sessionId)
        }

        return request
    }
}
