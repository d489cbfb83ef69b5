package app.settings

import android.content.res.Resources

internal class KoinResourcesLazy(
  private val component: v.a.f.a,
  private val name: String?,
  qualifier: v.a.a.h.a?,
  private val parameters: () -> Any
) : Function0<Any> {

  override fun invoke(): Any {
    return component.getKoin().a.c(v.a.a.a.g(name, Resources::class, null, parameters))
  }
}
