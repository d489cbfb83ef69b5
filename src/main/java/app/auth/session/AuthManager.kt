/*
 * Keeps the refresh and access tokens in a secure value store, and the user id and email in shared
 * preferences behind an in-memory cache. It also publishes login status and auth events through
 * the login status service's subjects. saveUserDetails writes all four values and then posts a
 * logged-in status. endSession calls clearSession only when the user is logged in. clearSession
 * starts deleting the notification token, wipes the stored values and posts a logged-out status
 * and a Logout event. A value still stored under the legacy key, or the forceReLogin flag, emits a
 * value that subscribers to observeForcedReLogin receive.
 */
package app.auth.session

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.core.content.edit
import app.alerts.di.AlertRepository
import app.security.store.ValueStore
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import com.veldavan.dal.network.services.user.LoginStatus
import com.veldavan.dal.network.services.user.User
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stores the session's tokens and user details, and handles logging out.
 */
class AuthManager(
    context: Context,
    private val alertsService: AlertRepository,
    private val loginStatusService: LoginStatusServiceImpl,
) : UserSessionStore, KoinComponent {
    private val preferenceManager by inject<SharedPreferences>()
    private val secureValueStore by inject<ValueStore>()
    /**
     * Read-through cache for preference-backed values: getStoredValue fills it, saveUserDetails
     * writes to it, and reset empties it.
     */
    private val cache = ConcurrentHashMap<String, String>()

    /**
     * If ANDROID_ID comes back null, a fixed fallback string is used instead, so the property is
     * never null.
     */
    @SuppressLint("HardwareIds")
    override val deviceId: String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: "UNKNOWN_DEVICE_ID"
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject replays its latest value, so a subscriber that arrives after endSession
     * still receives the most recent re-login request.
     */
    private val needsForcedReLoginSubject = BehaviorSubject.create<String>()

    /**
     * The legacy-token check below runs whether or not the user was logged in.
     */
    override fun endSession(forceReLogin: Boolean) {
        val isLoggedIn = loginStatusService.isLoggedIn()
        if (isLoggedIn){
            clearSession()
        }

        // A token stored under the legacy key forces the user to log in again
        val legacyToken = getStoredValue(TOKEN_KEY)
        if (legacyToken != null) {
            Timber.d("Found legacy auth token; removing, logging out, and forcing re-login")
            getPreferences().edit{
                remove(TOKEN_KEY)
                cache.remove(TOKEN_KEY)
            }
            needsForcedReLoginSubject.onNext(legacyToken)
        } else if (forceReLogin) {
            // With no legacy token, a fresh random UUID is emitted, so each forced request carries
            // a distinct value.
            needsForcedReLoginSubject.onNext(UUID.randomUUID().toString())
        }
    }

    /**
     * hide() returns a plain Observable, so callers can subscribe but cannot push values into the
     * subject.
     */
    override fun observeForcedReLogin(): Observable<String> = needsForcedReLoginSubject.hide()

    /**
     * Both tokens skip the cache and are read from and written to the secure store directly.
     */
    override var refreshToken: String?
        get() = secureValueStore[REFRESH_TOKEN_KEY]
        set(refreshToken) {
            secureValueStore.put(refreshToken, REFRESH_TOKEN_KEY, false)
        }

    override var accessToken: String?
        get() = secureValueStore[ACCESS_TOKEN_KEY]
        set(accessToken) {
            secureValueStore.put(accessToken, ACCESS_TOKEN_KEY, true)
        }

    override val userId: String?
        get() = getStoredValue(USER_ID_KEY)

    override val email: String?
        get() = getStoredValue(EMAIL_ID_KEY)

    /**
     * Checks the cache first, then preferences, and caches only non-null results. A key absent
     * from both returns null and hits preferences again on every call.
     */
    internal fun getStoredValue(key: String): String? =
        cache[key] ?: getPreferences().getString(key, null)?.also {
            cache[key] = it
        }

    override fun clearSession() {
        // The values are copied to locals before reset() nulls them, because the deletion request
        // needs both.
        val accessToken = accessToken
        val userId = userId
        if (userId != null && accessToken != null) {
            disposables.add(
                alertsService.deleteAndroidToken(userId, accessToken)
                    .subscribe({
                        // The access token is cleared in both the success and the error callback,
                        // so the outcome of the deletion does not matter.
                        this@AuthManager.accessToken = null
                        Timber.d("Successfully deleted notification token.")
                    }, {
                        this@AuthManager.accessToken = null
                        Timber.e(it)
                    })
            )
        }
        // reset runs right after subscribing and does not wait for the deletion request to finish.
        reset()
        postLoginStatus(LoginStatus(false))
        handleAuthEvent(AuthAction.Logout, null)
    }

    internal fun postLoginStatus(loginStatus: LoginStatus) {
        loginStatusService.statusSubject.onNext(loginStatus)
    }

    override fun saveUserDetails(refreshToken: String, accessToken: String, email: String, userId: String) {
        getPreferences().edit {
            // Writing to the cache as well lets userId and email read the new values at once,
            // without waiting for the edit to be applied.
            fun store(key: String, value: String) {
                putString(key, value)
                cache[key] = value
            }

            this@AuthManager.accessToken = accessToken
            this@AuthManager.refreshToken = refreshToken
            store(EMAIL_ID_KEY, email)
            store(USER_ID_KEY, userId)
        }
        postLoginStatus(LoginStatus(true, User(userId, email)))
    }

    /**
     * Removes only the email, user id and the two tokens; the legacy key is handled in endSession.
     */
    override fun reset() {
        cache.clear()
        refreshToken = null
        accessToken = null
        getPreferences().edit {
            remove(EMAIL_ID_KEY)
            remove(USER_ID_KEY)
        }
    }

    /**
     * The action is paired with the user details; clearSession passes null for Logout.
     */
    override fun handleAuthEvent(action: AuthAction, userDetails: UserDetails?) {
        loginStatusService.eventSubject.onNext(Pair(action, userDetails))
    }

    private fun getPreferences() = preferenceManager

    companion object {
        private const val ACCESS_TOKEN_KEY = "accessTokenKey"
        private const val REFRESH_TOKEN_KEY = "refreshTokenKey"
        private const val EMAIL_ID_KEY = "emailIDKey"
        private const val USER_ID_KEY = "userIDKey"
        private const val TOKEN_KEY = "tokenKey"
    }
}
