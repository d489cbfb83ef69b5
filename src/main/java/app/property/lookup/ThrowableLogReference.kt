package app.property.lookup

import v0.a.a

private val ThrowableLogReference: (Throwable) -> Unit = { it -> a.d.d(it) }
