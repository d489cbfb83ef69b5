package com.veldavan.veldavan

import android.content.ComponentCallbacks
import android.content.SharedPreferences

import kotlin.jvm.functions.Function0

import v.a.a.a.g
import v.a.a.h.a

class SharedPreferencesFactory(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        qualifier: a?,
        private val function: Function0<*>?
) : Function0<SharedPreferences> {
    // The qualifier handed in is not used; the lookup always goes unqualified.
    private val qualifier: a? = null

    override fun invoke(): SharedPreferences =
            s0.a.i0.a.h(callbacks).a.c(g(name, SharedPreferences::class, qualifier, function))
}
