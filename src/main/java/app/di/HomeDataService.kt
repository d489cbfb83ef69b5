package app.di

import com.veldavan.dal.network.services.homeOwner.HomeOwnerData
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeBody
import s0.a.n
import s0.a.w

interface HomeDataService
{
    fun observeHomeOwnerData(): n<HomeOwnerData>

    fun fetchAllProperties(): w<List<HomeOwnerPropertyModel>>

    fun fetchPropertyByAddress(address: String): w<HomeOwnerPropertyModel>

    fun fetchProperty2(pathParam: Long): w<HomeOwnerPropertyModel>

    fun updateHome(homeId: String, updateHomeModel: UpdateHomeBody): w<HomeData>

    fun fetchHomeData(id: Long): w<HomeData>

    fun removeHome(pathParam: String)

    fun listProperties(): List<HomeOwnerPropertyModel>

    fun deleteHome(id: Long)

    fun clear()
}
