package app.bootstrap.di

import android.content.Context
import com.veldavan.dal.network.services.bootstrap.BootstrapService
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BootstrapServiceFactory(val scope: v.a.c.a.a)
	: Lambda(1), Function1<v.a.a.e.a, BootstrapService> {

	override fun invoke(context: v.a.a.e.a): BootstrapService {
		val instance: Any? = scope.f.a.c(v.a.a.a.g("", Context::class, null, v.a.a.e.b.c))
		return BootstrapService(instance as Context)
	}
}
