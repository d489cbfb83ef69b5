package app.commute.detail

import app.analytics.AnalyticsUtility

/**
 * Looks up the [AnalyticsUtility] through Koin.
 */
class ServiceProvider(private val scope: v.a.f.a,
  private val name: String,
  qualifier: v.a.a.h.a?,
  private val parameters: () -> Any) : () -> AnalyticsUtility {

  // The given qualifier is not used; the lookup always passes none.
  private val qualifier: v.a.a.h.a? = null

  /**
   * Every call repeats the lookup with name, the AnalyticsUtility class, no qualifier and the
   * parameters.
   */
  override fun invoke(): AnalyticsUtility {
    return scope.getKoin().a.c(
      v.a.a.a.g(name, AnalyticsUtility::class, qualifier, parameters)
    )
  }
}
