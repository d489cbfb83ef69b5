/*
 * Gives a GraphQL error's message, the joining transform used by BusinessSummaryMapper.
 */
package app.business.di

import com.veldavan.dal.network.services.graphQL.QLError
import kotlin.jvm.internal.Lambda

internal object ErrorMessageMapper : Lambda<String>(1), Function1<QLError, String> {
	override fun invoke(error: QLError): String {
		return error.message
	}
}
