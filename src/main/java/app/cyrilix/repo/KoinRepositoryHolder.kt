package app.cyrilix.repo

import com.veldavan.dal.network.services.homeOwner.HomeOwnerRepository
import com.veldavan.veldavan.viewmodel.BaseViewModel
import v.a.f.inject

class KoinRepositoryHolder : BaseViewModel(), v.a.f.a {

    val homeOwnerRepository: HomeOwnerRepository by inject()

    override fun getKoin(): v.a.a.c_2 = s0.a.i0.a.g()

}
