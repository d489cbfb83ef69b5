package app.commute.detail

import android.content.res.Resources

/**
 * Looks up the [Resources] through Koin.
 */
class ResourcesProvider(private val scope: v.a.f.a,
  private val name: String,
  qualifier: v.a.a.h.a?,
  private val parameters: () -> Any) : () -> Resources {

  // The given qualifier is not used; the lookup always passes none.
  private val qualifier: v.a.a.h.a? = null

  /**
   * Every call repeats the lookup with name, the Resources class, no qualifier and the parameters.
   */
  override fun invoke(): Resources {
    return scope.getKoin().a.c(
      v.a.a.a.g(name, Resources::class, qualifier, parameters)
    )
  }

}
