/*
 * Declares the home data operations: a stream of homeowner data, RxJava Single lookups, updates
 * and claims of properties, and calls with no Rx wrapper for removing, claiming, listing and
 * clearing.
 */
package app.di

import com.veldavan.dal.network.services.homeOwner.HomeOwnerData
import com.veldavan.dal.network.services.homeOwner.models.HomeData
import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import com.veldavan.dal.network.services.homeOwner.models.UpdateHomeBody
import io.reactivex.Observable
import io.reactivex.Single

interface HomeDataService
{
    fun observeHomeOwnerData(): Observable<HomeOwnerData>

    fun fetchAllProperties(): Single<List<HomeOwnerPropertyModel>>

    fun fetchPropertyByAddress(address: String): Single<HomeOwnerPropertyModel>

    fun fetchProperty2(pathParam: Long): Single<HomeOwnerPropertyModel>

    fun updateHome(homeId: String, updateHomeModel: UpdateHomeBody): Single<HomeData>

    // Unlike claimHome, this returns the claim's HomeData as a Single.
    fun claimHomeSingle(id: Long): Single<HomeData>

    fun removeHome(pathParam: String)

    fun listProperties(): List<HomeOwnerPropertyModel>

    fun claimHome(id: Long)

    fun clear()
}
