package app.commute.detail

import com.veldavan.dal.network.services.commute.CommuteService

/**
 * Looks up the [CommuteService] through Koin.
 */
class CommuteServiceProvider(private val scope: v.a.f.a,
  private val name: String,
  qualifier: v.a.a.h.a?,
  private val parameters: () -> Any) : () -> CommuteService {

  // The given qualifier is not used; the lookup always passes none.
  private val qualifier: v.a.a.h.a? = null

  override fun invoke(): CommuteService {
    return scope.getKoin().a.c(
      v.a.a.a.g(name, CommuteService::class, qualifier, parameters)
    )
  }
}
