package app.nearby.view

import v0.a.a

object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = a.d.d(error)
}
