package app.homeowner.equity

import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository

internal class KoinRepositoryLazy(
    private val component: v.a.f.a,
    private val name: String,
    private val scope: v.a.a.h.a?,
    private val parameters: Function0<*>
) : () -> HomeOwnerRepository {
    override fun invoke() = component.getKoin().a.c(
        v.a.a.a.g(name, HomeOwnerRepository::class, scope, parameters)
    ) as HomeOwnerRepository
}
