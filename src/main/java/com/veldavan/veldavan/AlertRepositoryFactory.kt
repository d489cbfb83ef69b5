package com.veldavan.veldavan

import android.content.ComponentCallbacks

import app.alerts.di.AlertRepository

import kotlin.jvm.functions.Function0

import v.a.a.a.g
import v.a.a.h.a

class AlertRepositoryFactory(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        qualifier: a?,
        private val function: Function0<*>?) : Function0<AlertRepository> {
    // The qualifier handed in is not used; the lookup always goes unqualified.
    private val qualifier: a? = null

    override fun invoke(): AlertRepository =
        s0.a.i0.a.h(callbacks).a.c(g(name, AlertRepository::class, qualifier, function))
}
