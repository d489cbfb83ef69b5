package app.propertydetails

import app.analytics.AnalyticsUtility
import app.property.viewed.ViewedPropertyService
import app.viewmodel.BaseViewModel
import v.a.a.a.g
import v.a.a.c_2
import v.a.a.e.b
import v.a.f.a

class AnalyticsViewModel : BaseViewModel(), a {

    val analyticsUtility: AnalyticsUtility by lazy {
        getKoin().a.c(g("", AnalyticsUtility::class, null, b.c))
    }

    val viewedPropertyService: ViewedPropertyService by lazy {
        getKoin().a.c(g("", ViewedPropertyService::class, null, b.c))
    }

    val heroSection = HeroSection()

    override fun getKoin(): c_2 {
        return s0.a.i0.a.g()
    }

    override fun c() {
        heroSection.clear()
    }
}
