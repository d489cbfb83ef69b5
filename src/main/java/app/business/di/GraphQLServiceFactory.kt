package app.business.di

import com.veldavan.dal.network.services.graphQL.GraphQLService
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class GraphQLServiceFactory(val scope: v.a.c.a.a)
	: Lambda(1), Function1<v.a.a.e.a, BusinessRepository> {

	override fun invoke(context: v.a.a.e.a): BusinessRepository {
		return BusinessRepository(
				graphQLService = scope
						.f.a
						.c(v.a.a.a.g("", GraphQLService::class, null, v.a.a.e.b.c))
		)
	}
}
