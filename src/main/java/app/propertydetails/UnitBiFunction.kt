package app.propertydetails

import s0.a.e0.c_2

class UnitBiFunction(private val kind: Int) : c_2<kotlin.Unit, kotlin.Unit, kotlin.Unit> {
    override fun a(t1: kotlin.Unit, t2: kotlin.Unit): kotlin.Unit {
        if (this.kind != 0) {
            if (this.kind != 1) throw NullPointerException()
            return
        }
        return
    }

    companion object {
        val FIRST_INSTANCE = UnitBiFunction(0)
        val SECOND_INSTANCE = UnitBiFunction(1)
    }
}
