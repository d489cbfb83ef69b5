/*
 * Supplies an AlertRepository on demand from the Koin container reached through the given
 * ComponentCallbacks, so a caller can hold the lookup as a plain Function0 and put it off until
 * invoke.
 */
package com.veldavan.veldavan

import android.content.ComponentCallbacks

import app.alerts.di.AlertRepository

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

class AlertRepositoryFactory(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        qualifier: Scope?,
        private val function: Function0<*>?) : Function0<AlertRepository> {
    // The qualifier handed in is not used; the lookup always goes unqualified.
    private val qualifier: Scope? = null

    /**
     * Asks Koin again on every call, and Koin throws if no AlertRepository definition is
     * registered.
     */
    override fun invoke(): AlertRepository =
        callbacks.getKoin().get(AlertRepository::class, null, null)
}
