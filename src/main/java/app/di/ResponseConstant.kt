package app.di

import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse
import s0.a.e0.n

class ResponseConstant(private val response: VerificationSubmissionResponse) : n<Any, Any> {
    override fun apply(t: Any): Any {
        return response
    }
}
