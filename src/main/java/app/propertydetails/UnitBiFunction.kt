/*
 * Returns Unit whatever its inputs are. Kinds 0 and 1 behave alike, and any other kind throws
 * NullPointerException.
 */
package app.propertydetails

import io.reactivex.functions.BiFunction

class UnitBiFunction(private val kind: Int) : BiFunction<kotlin.Unit, kotlin.Unit, kotlin.Unit> {
    override fun apply(t1: kotlin.Unit, t2: kotlin.Unit): kotlin.Unit {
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
