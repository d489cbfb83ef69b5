/*
 * Function object that hands each Throwable it receives to a.d.d.
 */
package app.map.marker

import v0.a.a

object ErrorLogger: (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        a.d.d(t)
    }
}
