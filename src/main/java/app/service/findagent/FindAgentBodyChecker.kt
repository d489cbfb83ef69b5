/*
 * An RxJava map step: a successful Retrofit Response yields Unit, and a failed one throws Error.
 */
package app.service.findagent

import io.reactivex.functions.Function
import retrofit2.Response

class FindAgentBodyChecker<T : Any, R : Any> : Function<T, R> {

    @Throws(Error::class)
    override fun apply(res: T): R {
        val aRes: Response<*> = res as Response<*>

        // A missing error body leaves the Error message null.
        if (aRes.isSuccessful) return Unit as R
        else throw Error(aRes.errorBody()?.string())
    }

    companion object {
        val instance = FindAgentBodyChecker<Any, Unit>()
    }
}
