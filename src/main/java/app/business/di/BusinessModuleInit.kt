/*
 * Registers BusinessRepository, built by GraphQLServiceFactory, as one Koin single, so its caches
 * are shared.
 */
package app.business.di

import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

object BusinessModuleInit : Lambda<Unit>(1), Function1<Module, Unit> {

	override fun invoke(scope: Module) {
		scope.single { GraphQLServiceFactory(this)(it) }
	}
}
