/*
 * Chooses what follows a verification submission: a response that is neither successful nor locked
 * passes straight through, and any other response waits for all properties to be fetched again.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class SubmissionResultMapper(
    private val dependencies: HomeOwnerDependencies
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val res = t as VerificationSubmissionResponse
        return when {
            // Both flags must be false or null to skip the refetch, so a null flag counts as not
            // set.
            res.success != true && res.isLocked != true -> {
                Single.just(res)
            }
            else -> {
                dependencies.homeOwnerService.fetchAllProperties()
                    .map(ResponseConstant(res))
            }
        }
    }
}
