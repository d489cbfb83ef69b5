package app.settings.signout

import android.content.res.Resources
import app.adapter.ListItem
import app.analytics.AnalyticsUtility
import app.auth.session.UserSessionStore

class SignOutViewModel(
    @Suppress("MemberVisibilityCanBePrivate")
    val scopeId: Int = 1
) : r0.k.a(), ListItem, v.a.f.a {

    // Dependencies are resolved from the Koin container on first access
    val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().a.c(v.a.a.a.g("", AnalyticsUtility::class, null, v.a.a.e.b.c)) as AnalyticsUtility
    }
    val userManagement: UserSessionStore by lazy {
        getKoin().a.c(v.a.a.a.g("", UserSessionStore::class, null, v.a.a.e.b.c)) as UserSessionStore
    }

    val resources: Resources by lazy {
        getKoin().a.c(v.a.a.a.g("", Resources::class, null, v.a.a.e.b.c)) as Resources
    }

    override fun areItemsTheSame(item: ListItem): Boolean {
        if (item !is SignOutViewModel) {
            return false
        }

        return item.scopeId == scopeId
    }

    override fun getKoin() = s0.a.i0.a.g()

    override fun areContentsTheSame(item: ListItem): Boolean {
        return true
    }
}
