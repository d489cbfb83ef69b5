package app.business.di

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object BusinessModuleInit : Lambda(1), Function1<v.a.c.a.a, Unit> {

	override fun invoke(scope: v.a.c.a.a) {
		val repositoryFactory = GraphQLServiceFactory(scope)
		val singleKind = v.a.c.b.c_2.Single
		val repositoryDefinition = v.a.c.b.b("", BusinessRepository::class, null, null, singleKind,
				false, false, null, repositoryFactory, 140)
		scope.a_4.add(repositoryDefinition)
	}
}
