/*
 * Maps a GraphQL error to its message text; the shared instance serves as a joinToString
 * transform.
 */
package app.improvements

import com.veldavan.dal.network.services.graphQL.QLError

class ErrorMessageExtractor: (QLError) -> CharSequence
{
    override fun invoke(error: QLError): CharSequence { return error.message }

    companion object
    {
        val instance = ErrorMessageExtractor()
    }
}
