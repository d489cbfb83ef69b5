package app.refinance.calculator

import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository

class HomeOwnerRepositoryProvider(
    private val owner: v.a.f.a,
    private val name: String,
    qualifier: v.a.a.h.a?,
    private val parameters: Function0<*>
) : () -> HomeOwnerRepository {
    // The qualifier is not passed on; the lookup is always made without one
    private val qualifier: v.a.a.h.a? = null

    override fun invoke(): HomeOwnerRepository =
        owner.getKoin().a.c(v.a.a.a.g(name, HomeOwnerRepository::class, qualifier, parameters)) as HomeOwnerRepository
}
