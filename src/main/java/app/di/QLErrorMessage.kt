/*
 * A function object that takes the message text from a GraphQL error.
 */
package app.di

import com.veldavan.dal.network.services.graphQL.QLError

object QLErrorMessage : (QLError) -> String {
    override fun invoke(p1: QLError): String = p1.message
}
