package app.analytics

object AnalyticsModuleDefinitions : (v.a.c.a.a) -> Unit {
    override fun invoke(builder: v.a.c.a.a) {
        // Mask 140 leaves the arguments passed as null here at their defaults.
        builder.a_4.add(v.a.c.b.b("", AnalyticsUtility::class, null, null, v.a.c.b.c_2.Single, false, false, null,
            AnalyticsUtilityFactory(builder), 140))
        builder.a_4.add(v.a.c.b.b("", HomeOwnerAnalytics::class, null, null, v.a.c.b.c_2.Single, false, false, null,
            HomeOwnerAnalyticsFactory(builder), 140))
        builder.a_4.add(v.a.c.b.b("", LoginAnalyticsTracker::class, null, null, v.a.c.b.c_2.Single, false, false,
            null, OwnerAnalyticsFactory(builder), 140))
    }
}
