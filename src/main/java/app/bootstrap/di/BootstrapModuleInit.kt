package app.bootstrap.di

import com.veldavan.dal.network.services.bootstrap.BootstrapService
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object BootstrapModuleInit : Lambda(1), Function1<v.a.c.a.a, Unit> {
	override fun invoke(scope: v.a.c.a.a) {
		val serviceFactory = BootstrapServiceFactory(scope)
		val singleKind = v.a.c.b.c_2.Single
		val serviceDefinition = v.a.c.b.b("", BootstrapService::class, null, null, singleKind,
				false, false, null, serviceFactory, 140)
		scope.a_4.add(serviceDefinition)
	}
}
