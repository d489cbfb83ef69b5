/*
 * Drives HomeOwnerQuestionnaireViewModel against the local server. respond maps each "method path"
 * pair to a canned body, and the verdict field decides what the PUT of the answers returns, so
 * each test sets verdict before it submits. Setup saves a session for user u1, so the requests go
 * under /v2/users/u1, and then builds the view model for home h1. The helpers read the current
 * item list, pick an answer by emitting the answer's view model on its own clicks subject, submit
 * through the finish item's continueClicks, and collect the answers array of each PUT body.
 */
package com.app.mobile.homeOwner.onboarding.questionnaire

import android.os.Looper
import app.address.picker.add.HeaderViewModel
import app.address.picker.empty.QuestionViewModel
import app.address.picker.footer.FinishViewModel
import app.address.picker.header.QuestionnaireErrorItem
import app.auth.session.UserSessionStore
import app.testing.AppAgainstLocalServer
import app.testing.MortgageServer
import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel.State
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Ownership verification (job 32) through the questionnaire's view model, for a logged-in owner of home h1: its
 * questions come from `GET …/homeowner/h1/verify`, its answers go to `PUT …/homeowner/h1/verify`.
 */
class HomeOwnerQuestionnaireViewModelTest : AppAgainstLocalServer() {

    /** The server's verdict on the answers, or null for a failed request. */
    private var verdict: String? = """{"success":true}"""

    /**
     * The key joins method and path, for example "GET /v2/users/u1/homeowner/h1/verify". Any other
     * request gets null, which the base class turns into a 404. The PUT returns verdict, so a null
     * verdict makes the submission fail with a 404.
     */
    override fun respond(request: Sent): String? = when ("${request.method} ${request.path}") {
        "GET /v2/users/u1/homeowner" -> "[]"
        "GET /v2/users/u1/homeowner/h1" -> """{"address_id":42,"slug":"1-main-st-oakland-ca","id":"h1","verified":false}"""
        "GET /v2/mortgage/renvirex" -> MortgageServer.TERMS
        "POST /graphql" -> propertyLookup("""{"address":{"hcAddressId":42,"slug":"1-main-st-oakland-ca","fullAddress":"1 Main St, Oakland, CA"}}""")
        "GET /v2/users/u1/homeowner/h1/verify" -> """{"is_locked":false,"questions":[
            {"id":"q1","text":"Which street have you lived on?","answers":["Main St","Oak Ave"]},
            {"id":"q2","text":"Which year did you buy?","answers":["2015","2016"]}]}"""
        "PUT /v2/users/u1/homeowner/h1/verify" -> verdict
        else -> null
    }

    private lateinit var questionnaire: HomeOwnerQuestionnaireViewModel

    @Before
    fun openTheQuestionnaireLoggedIn() {
        koin.get<UserSessionStore>().saveUserDetails("r1", "a1", "ann@example.com", "u1")
        // Runs whatever is queued on the main looper after the session is saved and before the
        // view model is created.
        shadowOf(Looper.getMainLooper()).idle()
        questionnaire = HomeOwnerQuestionnaireViewModel("h1", null)
    }

    /**
     * Each call subscribes anew and takes the first list emitted, so every helper below works on
     * the items as they stand at that moment.
     */
    private fun items() = questionnaire.viewModels.blockingFirst()
    private fun finish() = items().filterIsInstance<FinishViewModel>().single()
    /**
     * Both arguments are indexes. For example, answer(0, 1) picks "Oak Ave" for q1, and answer(1,
     * 0) picks "2015" for q2.
     */
    private fun answer(question: Int, answer: Int) = items().filterIsInstance<QuestionViewModel>()[question].answerViewModels[answer].let { it.clicks.onNext(it) }
    private fun submit() = finish().continueClicks.onNext(Unit)
    /**
     * Yields one JSON string per PUT the app sent, so its size counts the submissions.
     */
    private fun submitted() = sent.filter { it.method == "PUT" }.map { JSONObject(it.body).getJSONArray("answers").toString() }

    @Test
    fun continueIsReadyOnlyOnceEveryQuestionIsAnsweredAndRightAnswersVerify() {
        val success = questionnaire.onSuccess.test()
        assertEquals("1 Main St, Oakland, CA", items().filterIsInstance<HeaderViewModel>().single().address)
        assertFalse(finish().isReady)

        // With only q1 answered, q2 is still open and continue stays not ready.
        answer(0, 1)
        assertFalse(finish().isReady)
        answer(1, 0)
        assertTrue(finish().isReady)
        answer(0, 0) // a changed answer leaves it ready
        assertTrue(finish().isReady)

        submit()
        // The PUT carries the changed answer to q1, Main St and not Oak Ave, paired with the
        // question ids.
        assertEquals(listOf("""[{"question_id":"q1","text":"Main St"},{"question_id":"q2","text":"2015"}]"""), submitted())
        success.assertValueCount(1)
    }

    @Test
    fun aWrongAnswerAsksAgainWithAnErrorAndOnceLockedOutFails() {
        val states = questionnaire.stateSubject.test()
        val success = questionnaire.onSuccess.test()
        val failure = questionnaire.onFailure.test()
        // Set before submitting, so the PUT answers with a failure that is not a lockout.
        verdict = """{"success":false,"is_locked":false}"""
        answer(0, 0)
        answer(1, 1)
        submit()

        assertTrue(State.Incorrect in states.values())
        // the questions are fetched again, unanswered, with the error shown, and continue waits for answers
        assertEquals(2, sent.count { it.method == "GET" && it.path.endsWith("/verify") })
        assertTrue(items().any { it is QuestionnaireErrorItem })
        assertEquals(listOf(null, null), items().filterIsInstance<QuestionViewModel>().map { it.selectedAnswer })
        assertFalse(finish().isReady)
        failure.assertNoValues()

        // In the second round the server reports a lockout, which ends in State.Failure and a
        // single onFailure emission.
        verdict = """{"success":false,"is_locked":true}"""
        answer(0, 1)
        answer(1, 0)
        submit()

        assertTrue(State.Failure in states.values())
        failure.assertValueCount(1)
        success.assertNoValues()
        // There are two submissions, one per round.
        assertEquals(2, submitted().size)
    }

    @Test
    fun aFailedSubmissionMakesContinueReadyAgain() {
        val success = questionnaire.onSuccess.test()
        val failure = questionnaire.onFailure.test()
        // A null verdict makes the PUT a 404, so the submission fails at the request level.
        verdict = null
        answer(0, 0)
        answer(1, 0)
        submit()

        assertEquals(1, submitted().size)
        // After the failed request the state is back to Ready and the button text is restored, so
        // the same answers can be sent again.
        assertEquals(State.Ready, questionnaire.stateSubject.value)
        assertTrue(finish().isReady)
        assertEquals("Continue", finish().buttonText)
        success.assertNoValues()
        failure.assertNoValues()

        verdict = """{"success":true}"""
        submit()
        success.assertValueCount(1)
    }
}
