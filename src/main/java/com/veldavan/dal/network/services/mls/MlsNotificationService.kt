/*
 * Sends a notification subscription after two checks: fips or placeIds is non-null (an empty list
 * still counts), and an email or the signed-in user's ID is known. If either check fails, it
 * returns an already-completed Single and makes no request.
 */
package com.veldavan.dal.network.services.mls

import androidx.annotation.Keep

import app.auth.session.LoginStatusService
import app.rx.subscribeOnIoSingle

import io.reactivex.Single

@Keep
class MlsNotificationService(
        private val mlsAPI: MlsAPI,
        private val loginStatusManager: LoginStatusService
) {

    fun save(
            email: String?,
            fips: List<String>? = null,
            placeIds: List<String>? = null
    ) {
        // Fire-and-forget: success is ignored and any error is only logged.
        saveAsync(email, fips, placeIds).subscribe({ }, { timber.log.Timber.e(it) })
    }

    fun saveAsync(
            email: String?,
            fips: List<String>? = null,
            placeIds: List<String>? = null
    ): Single<Unit> {
        // Nothing to subscribe to
        if (fips == null && placeIds == null) { return Single.just(Unit) }
        val usr = loginStatusManager.currentStatus().user
        // Null when the current status has no user.
        val userId = usr?.userID
        // No way to identify the recipient
        if (email == null && userId == null) { return Single.just(Unit) }

        return mlsAPI.save(
                MlsNotificationBody(
                        email,
                        fips,
                        placeIds,
                        userId
                )
        ).map(ResponseToUnit).subscribeOnIoSingle()
    }
}
