package app.analytics

object AnalyticsModuleDefinitions : (org.koin.core.module.Module) -> Unit {
    override fun invoke(builder: org.koin.core.module.Module) {
        // Mask 140 leaves the arguments passed as null here at their defaults.
        builder.single<AnalyticsUtility> { AnalyticsUtilityFactory(this)(it).apply { sender = AnalyticsBeaconSender() } }
        // Shares the AnalyticsUtility singleton registered above, including the beacon sender set
        // on it.
        builder.single<HomeOwnerAnalytics> { HomeOwnerAnalyticsFactory(this)(it) }
        // Singletons are built on first request, so the order of these lines doesn't matter.
        builder.single<LoginAnalyticsTracker> { OwnerAnalyticsFactory(this)(it) }
        // The beacon contract that the analytics utility's sender posts events to.
        app.analytics.di.AnalyticsModuleInit(builder)
    }
}
