package app.di

import com.veldavan.dal.network.services.homeOwner.models.HomeOwnerPropertyModel
import s0.a.e0.n

object ModelListCollector : n<Array<Any?>, Any> {
    override fun apply(t: Array<Any?>): Any = t.map { it as HomeOwnerPropertyModel }
}
