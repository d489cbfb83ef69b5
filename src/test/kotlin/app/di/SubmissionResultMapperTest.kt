/*
 * Checks SubmissionResultMapper against a stubbed server. Each verification response goes through
 * apply, and the returned Single must yield that same object. Counting GET requests for the
 * owner's homes shows whether a refresh ran before the value was passed on.
 */
package app.di

import app.auth.session.UserSessionStore
import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** A home's verification answer: a rejected one is passed on as it is; an accepted or locked one refreshes the owner's homes first. */
class SubmissionResultMapperTest : AppAgainstLocalServer() {

    override fun respond(request: Sent): String? = when ("${request.method} ${request.path}") {
        "GET /v2/users/u1/homeowner" -> "[]"
        "GET /v2/mortgage/renvirex" -> MortgageServer.TERMS
        else -> null
    }

    private fun homesFetched() = sent.count { it.method == "GET" && it.path == "/v2/users/u1/homeowner" }

    @Test
    fun onlyAnAcceptedOrLockedSubmissionRefreshesTheOwnersHomes() {
        // Saving a session for user u1 makes the refresh request go to /v2/users/u1/homeowner.
        // Idling the main looper then lets work posted by the save finish.
        koin.get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        shadowOf(Looper.getMainLooper()).idle()
        val mapper = SubmissionResultMapper(koin.get())
        // Requests sent during setup are cleared, so the counts below come from the mapper alone.
        sent.clear()

        // With both flags false, the same object comes back and no homes are fetched.
        val rejected = VerificationSubmissionResponse(null, false, false)
        assertSame(rejected, (mapper.apply(rejected) as Single<*>).blockingGet())
        assertEquals(0, homesFetched())

        val accepted = VerificationSubmissionResponse(null, false, true)
        assertSame(accepted, (mapper.apply(accepted) as Single<*>).blockingGet())
        // Counts are cumulative, so 1 here means the accepted response caused exactly one fetch,
        // and 2 below means the locked one caused another.
        assertEquals(1, homesFetched())

        val locked = VerificationSubmissionResponse(null, true, false)
        assertSame(locked, (mapper.apply(locked) as Single<*>).blockingGet())
        assertEquals(2, homesFetched())
    }
}
