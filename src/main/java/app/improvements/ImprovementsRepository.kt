/*
 * Contract for loading a property's improvements; the size arguments default to zero when omitted.
 */
package app.improvements

import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import io.reactivex.Single

interface ImprovementsRepository {
    fun improvementsForProperty(propertyId: Long, bath: Int = 0, squareFeet: Int = 0, gla: Int = 0): Single<PropertyImprovements>
}
