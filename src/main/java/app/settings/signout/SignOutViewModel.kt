/*
 * Supplies the sign-out row with analytics, a session store and Resources, each fetched from the
 * global Koin container the first time it is read. scopeId is the row's identity when lists are
 * compared.
 */
package app.settings.signout

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.auth.session.UserSessionStore
import androidx.databinding.BaseObservable
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class SignOutViewModel(
    @Suppress("MemberVisibilityCanBePrivate")
    val scopeId: Int = 1
) : BaseObservable(), ListItem, KoinComponent {

    // Dependencies are resolved from the Koin container on first access
    val analyticsUtility: AnalyticsUtility by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first reads still resolve the
        // instance only once.
        getKoin().get<AnalyticsUtility>()
    }
    val userManagement: UserSessionStore by lazy {
        getKoin().get<UserSessionStore>()
    }

    /**
     * Koin's get throws if no Resources definition is registered, so this fails on first read
     * rather than at construction.
     */
    val resources: Resources by lazy {
        getKoin().get<Resources>()
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SignOutViewModel) {
            return false
        }

        // With the default of 1, any two sign-out rows built without an id are the same item.
        return item.scopeId == scopeId
    }

    /**
     * Uses the globally started Koin context, so reading any lazy property before Koin starts
     * throws.
     */
    override fun getKoin(): Koin = KoinContextHandler.get()

    override fun areContentsTheSame(item: ListItem): Boolean {
        // Always true: a matched sign-out row has no compared content.
        return true
    }
}
