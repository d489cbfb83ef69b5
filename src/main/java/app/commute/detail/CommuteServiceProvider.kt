package app.commute.detail

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import com.veldavan.dal.network.services.commute.CommuteService

/**
 * Looks up the [CommuteService] through Koin.
 */
class CommuteServiceProvider(private val scope: KoinComponent,
  private val name: String,
  qualifier: Qualifier?,
  private val parameters: () -> Any) : () -> CommuteService {

  // The given qualifier is not used; the lookup always passes none.
  private val qualifier: Qualifier? = null

  /**
   * Each call asks Koin again with no qualifier; whether the same instance returns depends on how
   * CommuteService is declared there.
   */
  override fun invoke(): CommuteService {
    return scope.getKoin().get(
      CommuteService::class, qualifier, parameters as ParametersDefinition
    )
  }
}
