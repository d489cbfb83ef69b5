package app.notification

object ExceptionLogger {
    val instance = { throwable: Throwable -> v0.a.a.d.d(throwable) }
}
