/*
 * Builds BootstrapService for Koin from the Android Context resolved in the scope, so a Context
 * must be registered before this single is first requested.
 */
package app.bootstrap.di

import android.content.Context
import com.veldavan.dal.network.services.bootstrap.BootstrapService
import kotlin.jvm.internal.Lambda

class BootstrapServiceFactory(val scope: org.koin.core.scope.Scope)
	: Lambda<BootstrapService>(1), Function1<org.koin.core.parameter.DefinitionParameters, BootstrapService> {

	override fun invoke(context: org.koin.core.parameter.DefinitionParameters): BootstrapService {
		val instance: Any? = scope.get<Context>()
		return BootstrapService(instance as Context)
	}
}
