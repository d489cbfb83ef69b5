/*
 * Hands every Throwable it accepts to a.d.d through one shared instance.
 */
package com.veldavan.veldavan

import s0.a.e0.f

import v0.a.a

class ErrorConsumer : f<Throwable> {

    override fun accept(throwable: Throwable) {
        a.d.d(throwable)
    }

    companion object {
        @JvmField
        val instance = ErrorConsumer()
    }
}
