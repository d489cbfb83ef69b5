package app.improvements

import com.veldavan.dal.network.services.homeImprovement.PropertyImprovements
import s0.a.w

interface ImprovementsRepository {
    fun improvementsForProperty(pid: Long, yearBuilt: Int = 0, units: Int = 0, baths: Int = 0): w<PropertyImprovements>
}
