/*
 * Builds the BusinessRepository for Koin around the GraphQLService resolved from the scope;
 * BusinessModuleInit registers it as a single.
 */
package app.business.di

import com.veldavan.dal.network.services.graphQL.GraphQLService
import kotlin.jvm.internal.Lambda

class GraphQLServiceFactory(val scope: org.koin.core.scope.Scope)
	: Lambda<BusinessRepository>(1), Function1<org.koin.core.parameter.DefinitionParameters, BusinessRepository> {

	override fun invoke(context: org.koin.core.parameter.DefinitionParameters): BusinessRepository {
		return BusinessRepository(
				graphQLService = scope
						.get<GraphQLService>()
		)
	}
}
