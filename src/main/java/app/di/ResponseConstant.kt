/*
 * A mapping step that ignores its input and always emits the captured verification submission
 * response.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse
import io.reactivex.functions.Function

class ResponseConstant(private val response: VerificationSubmissionResponse) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return response
    }
}
