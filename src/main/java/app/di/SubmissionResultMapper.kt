package app.di

import com.veldavan.dal.network.services.homeOwner.models.VerificationSubmissionResponse
import s0.a.e0.n
import s0.a.w

class SubmissionResultMapper(
    private val dependencies: HomeOwnerDependencies
) : n<Any, Any> {
    override fun apply(t: Any): Any {
        val res = t as VerificationSubmissionResponse
        return when {
            res.success != true && res.isLocked != true -> {
                w.m(res)
            }
            else -> {
                dependencies.homeOwnerService.fetchAllProperties()
                    .n(ResponseConstant(res))
            }
        }
    }
}
