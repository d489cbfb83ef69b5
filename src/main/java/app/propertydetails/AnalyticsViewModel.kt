/*
 * Lazily resolves analytics and viewed-property services from the global Koin context. It also
 * owns a hero-section view model that it clears along with itself.
 */
package app.propertydetails

import app.analytics.AnalyticsUtility
import app.property.viewed.ViewedPropertyRepository
import app.base.BaseViewModel
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class AnalyticsViewModel : BaseViewModel(), KoinComponent {

    /**
     * Each service is resolved once, on first access, from the context getKoin returns, so Koin
     * must be started before either property is first read.
     */
    val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().get<AnalyticsUtility>()
    }

    val viewedPropertyService: ViewedPropertyRepository by lazy {
        getKoin().get<ViewedPropertyRepository>()
    }

    val heroSection = PropertyDetailsContentViewModel()

    override fun getKoin(): Koin {
        return KoinContextHandler.get()
    }

    override fun clear() {
        heroSection.clear()
    }
}
