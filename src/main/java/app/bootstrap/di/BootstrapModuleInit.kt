/*
 * Registers BootstrapService as a Koin single instance, built by BootstrapServiceFactory from the
 * scope.
 */
package app.bootstrap.di

import com.veldavan.dal.network.services.bootstrap.BootstrapService
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module

object BootstrapModuleInit : Lambda<Unit>(1), Function1<Module, Unit> {
	override fun invoke(scope: Module) {
		scope.single<BootstrapService> { BootstrapServiceFactory(this)(it) }
	}
}
