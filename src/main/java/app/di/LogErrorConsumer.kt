package app.di

import s0.a.e0.Consumer

val LogErrorConsumer: Consumer<Throwable> = Consumer { v0.a.a.d.d(it) }
