/*
 * Supplies a LoginStatusService on demand from the Koin container reached through the given
 * ComponentCallbacks, so a caller can hold the lookup as a plain Function0 and put it off until
 * invoke.
 */
package com.veldavan.veldavan

import android.content.ComponentCallbacks

import app.auth.session.LoginStatusService

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoin
import org.koin.core.scope.Scope

class LoginStatusServiceFactory(
        private val callbacks: ComponentCallbacks,
        private val name: String,
        qualifier: Scope?,
        private val function: Function0<*>?) : Function0<LoginStatusService> {
    // The qualifier handed in is not used; the lookup always goes unqualified.
    private val qualifier: Scope? = null

    /**
     * Looks the service up again on every call, and Koin throws if no LoginStatusService
     * definition is registered.
     */
    override fun invoke(): LoginStatusService =
        callbacks.getKoin().get(LoginStatusService::class, null, null)
}
