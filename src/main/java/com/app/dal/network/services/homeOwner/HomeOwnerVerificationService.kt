package com.app.dal.network.services.homeOwner

import app.auth.session.LoginStatusService
import app.di.HomeOwnerDependencies
import app.di.SubmissionResultMapper
import com.veldavan.dal.network.services.homeOwner.HomeOwnerAPI
import com.veldavan.dal.network.services.homeOwner.models.AnswerModel
import com.veldavan.dal.network.services.homeOwner.models.VerificationPostBody
import com.veldavan.dal.network.services.homeOwner.models.VerificationQuestionData
import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse
import io.reactivex.Single

/**
 * Ownership verification of a claimed home: the questions (`GET …/homeowner/{id}/verify`) and the
 * answers (`PUT …/homeowner/{id}/verify`), for the logged-in user. An answer that verifies (or locks) the home
 * refreshes the user's homes ([SubmissionResultMapper]) before it is handed on.
 */
class HomeOwnerVerificationService(
    private val homeOwnerApi: HomeOwnerAPI,
    private val loginStatusService: LoginStatusService,
    private val dependencies: HomeOwnerDependencies
) {

    fun getVerificationQuestions(homeId: String): Single<VerificationQuestionData> {
        val userId = loginStatusService.currentStatus().user?.userID
            ?: return Single.error(Throwable("Not logged in"))
        return homeOwnerApi.getVerificationQuestions(userId = userId, id = homeId)
    }

    fun submitAnswers(homeId: String, answers: List<AnswerModel>): Single<VerificationSubmissionResponse> {
        val userId = loginStatusService.currentStatus().user?.userID
            ?: return Single.error(Throwable("Not logged in"))
        return homeOwnerApi.submitVerificationAnswer(userId = userId, id = homeId, body = VerificationPostBody(answers))
            .flatMap { @Suppress("UNCHECKED_CAST") (SubmissionResultMapper(dependencies).apply(it) as Single<VerificationSubmissionResponse>) }
    }
}
