/*
 * Collects analytics events and passes each one to a sender function. trackScreen merges key
 * properties into a session map that lasts as long as the tracker. logEvent builds each event's
 * data from a copy of that map, the optional one-off key, the caller's params and the category,
 * then queues the event and flushes. flush does nothing until sender is set; after that, each
 * queued event goes to the sender in logging order, on the calling thread, and the queue is
 * emptied first.
 */
package app.analytics

import android.content.Context

/**
 * The app's [AnalyticsUtility]: events carry the names and categories below; properties recorded through
 * [trackScreen] (an [AnalyticsKey]) go along with every event logged afterwards. Events wait in
 * [pendingEvents] until a [sender] is set; from then on [flush] hands each one to it as it is logged.
 */
class AnalyticsTracker(val appContext: Context) : AnalyticsUtility {

    /** Every analytics event name; [eventName] is the name sent with the event. */
    enum class EventName(val eventName: String) {
        /**
         * The string given to each constant is what AnalyticsBeaconSender sends as the event name;
         * the constant's own name is never sent, so renaming a constant leaves the reported name
         * unchanged while editing the string changes it.
         */
        AppClose("AppClose"),
        AppOpen("AppOpen"),
        AppOpenSavedSearchNotification("AppOpenSavedSearchNotification"),
        CaPrivacyPolicy("CaPrivacyPolicy"),
        ClickAlertLogin("ClickAlertLogin"),
        ClickAlertProperty("ClickAlertProperty"),
        ClickAlertSignup("ClickAlertSignup"),
        ClickDefinitions("ClickDefinitions"),
        ClickDismissList("ClickDismissList"),
        ClickEnterPdp("ClickEnterPdp"),
        ClickFeedback("ClickFeedback"),
        ClickFiltersMySearches("ClickFiltersMySearches"),
        ClickFindAgentBuyerSuccess("ClickFindAgentBuyerSuccess"),
        ClickFindAgentCTAHomeowner("ClickFindAgentCTAHomeowner"),
        ClickFindAgentCTAPDP("ClickFindAgentCTAPDP"),
        ClickFindAgentOwnerCancel("ClickFindAgentOwnerCancel"),
        ClickFindAgentOwnerComments("ClickFindAgentOwnerComments"),
        ClickFindAgentOwnerEmail("ClickFindAgentOwnerEmail"),
        ClickFindAgentOwnerFirstName("ClickFindAgentOwnerFirstName"),
        ClickFindAgentOwnerLastName("ClickFindAgentOwnerLastName"),
        ClickFindAgentOwnerPhone("ClickFindAgentOwnerPhone"),
        ClickFindAgentOwnerPreFillData("ClickFindAgentOwnerPreFillData"),
        ClickFindAgentOwnerSellingPrice("ClickFindAgentOwnerSellingPrice"),
        ClickFindAgentOwnerSuccess("ClickFindAgentOwnerSuccess"),
        ClickFindAgentPDPCancel("ClickFindAgentPDPCancel"),
        ClickFindAgentPDPComments("ClickFindAgentPDPComments"),
        ClickFindAgentPDPEmail("ClickFindAgentPDPEmail"),
        ClickFindAgentPDPFirstName("ClickFindAgentPDPFirstName"),
        ClickFindAgentPDPLastName("ClickFindAgentPDPLastName"),
        ClickFindAgentPDPPhone("ClickFindAgentPDPPhone"),
        ClickFindAgentPDPPreApprovalToolTip("ClickFindAgentPDPPreApprovalToolTip"),
        ClickFindAgentPDPPreApproved("ClickFindAgentPDPPreApproved"),
        ClickFindAgentPDPPreFillData("ClickFindAgentPDPPreFillData"),
        ClickFindAgentPDPSavedSelection("ClickFindAgentPDPSavedSelection"),
        ClickFindAgentPDPSavedToolTip("ClickFindAgentPDPSavedToolTip"),
        /**
         * Each of the nine layers in HeatmapActions has two entries here, one plain and one ending
         * in PDP; they are distinct names, so picks logged under each are counted apart.
         */
        ClickHeatmapAllCrime("ClickHeatmapAllCrime"),
        ClickHeatmapAllCrimePDP("ClickHeatmapAllCrimePDP"),
        ClickHeatmapAveragePrice("ClickHeatmapAveragePrice"),
        ClickHeatmapAveragePricePDP("ClickHeatmapAveragePricePDP"),
        ClickHeatmapElementarySchools("ClickHeatmapElementarySchools"),
        ClickHeatmapElementarySchoolsPDP("ClickHeatmapElementarySchoolsPDP"),
        ClickHeatmapHighSchools("ClickHeatmapHighSchools"),
        ClickHeatmapHighSchoolsPDP("ClickHeatmapHighSchoolsPDP"),
        ClickHeatmapHpi("ClickHeatmapHpi"),
        ClickHeatmapHpiPDP("ClickHeatmapHpiPDP"),
        ClickHeatmapMiddleSchools("ClickHeatmapMiddleSchools"),
        ClickHeatmapMiddleSchoolsPDP("ClickHeatmapMiddleSchoolsPDP"),
        ClickHeatmapPriceSqFt("ClickHeatmapPriceSqFt"),
        ClickHeatmapPriceSqFtPDP("ClickHeatmapPriceSqFtPDP"),
        ClickHeatmapPropertyCrime("ClickHeatmapPropertyCrime"),
        ClickHeatmapPropertyCrimePDP("ClickHeatmapPropertyCrimePDP"),
        ClickHeatmapViolentCrime("ClickHeatmapViolentCrime"),
        ClickHeatmapViolentCrimePDP("ClickHeatmapViolentCrimePDP"),
        ClickLocationSettings("ClickLocationSettings"),
        ClickMelbeVioUnwatch("ClickMelbeVioUnwatch"),
        ClickMelbeVioWatch("ClickMelbeVioWatch"),
        ClickNotification("ClickNotification"),
        ClickNotificationsSettings("ClickNotificationsSettings"),
        /**
         * The owner AVM entries come in Median and Subject pairs for Age, Baths, Beds, Gla and
         * Lot, each pair being two separate event names.
         */
        ClickOwnerAvmAgeMedianSelect("ClickOwnerAvmAgeMedianSelect"),
        ClickOwnerAvmAgeSubjectSelect("ClickOwnerAvmAgeSubjectSelect"),
        ClickOwnerAvmBathsMedianSelect("ClickOwnerAvmBathsMedianSelect"),
        ClickOwnerAvmBathsSubjectSelect("ClickOwnerAvmBathsSubjectSelect"),
        ClickOwnerAvmBedsMedianSelect("ClickOwnerAvmBedsMedianSelect"),
        ClickOwnerAvmBedsSubjectSelect("ClickOwnerAvmBedsSubjectSelect"),
        ClickOwnerAvmCard("ClickOwnerAvmCard"),
        ClickOwnerAvmCardBack("ClickOwnerAvmCardBack"),
        ClickOwnerAvmGlaMedianSelect("ClickOwnerAvmGlaMedianSelect"),
        ClickOwnerAvmGlaSubjectSelect("ClickOwnerAvmGlaSubjectSelect"),
        ClickOwnerAvmLotMedianSelect("ClickOwnerAvmLotMedianSelect"),
        ClickOwnerAvmLotSubjectSelect("ClickOwnerAvmLotSubjectSelect"),
        ClickOwnerClaimSelectAddress("ClickOwnerClaimSelectAddress"),
        ClickOwnerClaimSignupComplete("ClickOwnerClaimSignupComplete"),
        ClickOwnerClaimSignupCta("ClickOwnerClaimSignupCta"),
        ClickOwnerClaimTypeAddress("ClickOwnerClaimTypeAddress"),
        ClickOwnerDashboard("ClickOwnerDashboard"),
        ClickOwnerEditBeds("ClickOwnerEditBeds"),
        ClickOwnerEditClose("ClickOwnerEditClose"),
        ClickOwnerEditDetails("ClickOwnerEditDetails"),
        ClickOwnerEditFullBaths("ClickOwnerEditFullBaths"),
        ClickOwnerEditHalfBaths("ClickOwnerEditHalfBaths"),
        ClickOwnerEditLivingArea("ClickOwnerEditLivingArea"),
        ClickOwnerEditLoanAmount("ClickOwnerEditLoanAmount"),
        ClickOwnerEditLotSize("ClickOwnerEditLotSize"),
        ClickOwnerEditRate("ClickOwnerEditRate"),
        ClickOwnerEditSaleDate("ClickOwnerEditSaleDate"),
        ClickOwnerEditSalePrice("ClickOwnerEditSalePrice"),
        ClickOwnerEditSave("ClickOwnerEditSave"),
        ClickOwnerEditSqft("ClickOwnerEditSqft"),
        ClickOwnerEditTerms("ClickOwnerEditTerms"),
        ClickOwnerEditTotalRooms("ClickOwnerEditTotalRooms"),
        ClickOwnerEquityBack("ClickOwnerEquityBack"),
        ClickOwnerEquityCard("ClickOwnerEquityCard"),
        ClickOwnerEquityGraphSelect("ClickOwnerEquityGraphSelect"),
        ClickOwnerImprovementBack("ClickOwnerImprovementBack"),
        ClickOwnerImprovementBath("ClickOwnerImprovementBath"),
        ClickOwnerImprovementBathSize("ClickOwnerImprovementBathSize"),
        ClickOwnerImprovementBed("ClickOwnerImprovementBed"),
        ClickOwnerImprovementBedSize("ClickOwnerImprovementBedSize"),
        ClickOwnerImprovementCard("ClickOwnerImprovementCard"),
        ClickOwnerImprovementGla("ClickOwnerImprovementGla"),
        ClickOwnerImprovementGlaSize("ClickOwnerImprovementGlaSize"),
        ClickOwnerImprovementLikenew("ClickOwnerImprovementLikenew"),
        ClickOwnerImprovementMaintained("ClickOwnerImprovementMaintained"),
        ClickOwnerImprovementNew("ClickOwnerImprovementNew"),
        ClickOwnerImprovementRepairs("ClickOwnerImprovementRepairs"),
        ClickOwnerImprovementUninhabitable("ClickOwnerImprovementUninhabitable"),
        ClickOwnerImprovementWorn("ClickOwnerImprovementWorn"),
        ClickOwnerManageDashboard("ClickOwnerManageDashboard"),
        ClickOwnerManageDashboardAdd("ClickOwnerManageDashboardAdd"),
        ClickOwnerManageDashboardRemove("ClickOwnerManageDashboardRemove"),
        ClickOwnerManageMultipleAdd("ClickOwnerManageMultipleAdd"),
        ClickOwnerOnboardingClaimCta("ClickOwnerOnboardingClaimCta"),
        ClickOwnerOnboardingDashboard("ClickOwnerOnboardingDashboard"),
        ClickOwnerRefiBack("ClickOwnerRefiBack"),
        ClickOwnerRefiCalcReset("ClickOwnerRefiCalcReset"),
        ClickOwnerRefiCalcTerms("ClickOwnerRefiCalcTerms"),
        ClickOwnerRefiCard("ClickOwnerRefiCard"),
        ClickOwnerRefiGraphSelect("ClickOwnerRefiGraphSelect"),
        ClickOwnerSalesCard("ClickOwnerSalesCard"),
        ClickOwnerSalesCardBack("ClickOwnerSalesCardBack"),
        ClickOwnerSalesProperty("ClickOwnerSalesProperty"),
        ClickOwnerSnapshotMarketTooltip("ClickOwnerSnapshotMarketTooltip"),
        ClickOwnerSnapshotSources("ClickOwnerSnapshotSources"),
        ClickOwnerVerifyCta("ClickOwnerVerifyCta"),
        ClickOwnerVerifyEquity("ClickOwnerVerifyEquity"),
        ClickOwnerVerifyFail("ClickOwnerVerifyFail"),
        ClickOwnerVerifyFailBack("ClickOwnerVerifyFailBack"),
        ClickOwnerVerifyImprovement("ClickOwnerVerifyImprovement"),
        /**
         * The trailing digit is part of the sent name, so the two submit steps arrive as two
         * different events rather than one event with a step parameter.
         */
        ClickOwnerVerifyQuestionSubmit1("ClickOwnerVerifyQuestionSubmit1"),
        ClickOwnerVerifyQuestionSubmit2("ClickOwnerVerifyQuestionSubmit2"),
        ClickOwnerVerifyRefi("ClickOwnerVerifyRefi"),
        ClickOwnerVerifySuccess("ClickOwnerVerifySuccess"),
        ClickProfileLogin("ClickProfileLogin"),
        ClickProfileSignup("ClickProfileSignup"),
        ClickPropCardUnwatch("ClickPropCardUnwatch"),
        ClickPropCardWatch("ClickPropCardWatch"),
        ClickPropDetailsActivities("ClickPropDetailsActivities"),
        ClickPropDetailsActivitiesClose("ClickPropDetailsActivitiesClose"),
        ClickPropDetailsActivitiesFilter("ClickPropDetailsActivitiesFilter"),
        ClickPropDetailsActivitiesYelp("ClickPropDetailsActivitiesYelp"),
        ClickPropDetailsAgentEmail("ClickPropDetailsAgentEmail"),
        ClickPropDetailsAgentPhone("ClickPropDetailsAgentPhone"),
        ClickPropDetailsAllCrime("ClickPropDetailsAllCrime"),
        ClickPropDetailsCalc("ClickPropDetailsCalc"),
        ClickPropDetailsCalcEditDolDp("ClickPropDetailsCalcEditDolDp"),
        ClickPropDetailsCalcEditInsurance("ClickPropDetailsCalcEditInsurance"),
        ClickPropDetailsCalcEditPctDp("ClickPropDetailsCalcEditPctDp"),
        ClickPropDetailsCalcEditPrice("ClickPropDetailsCalcEditPrice"),
        ClickPropDetailsCalcEditRate("ClickPropDetailsCalcEditRate"),
        ClickPropDetailsCalcEditTaxes("ClickPropDetailsCalcEditTaxes"),
        ClickPropDetailsCalcEditTerms("ClickPropDetailsCalcEditTerms"),
        ClickPropDetailsCloseSwipe("ClickPropDetailsCloseSwipe"),
        ClickPropDetailsCommuteBike("ClickPropDetailsCommuteBike"),
        ClickPropDetailsCommuteDrive("ClickPropDetailsCommuteDrive"),
        ClickPropDetailsCommuteSelectAddress("ClickPropDetailsCommuteSelectAddress"),
        ClickPropDetailsCommuteView("ClickPropDetailsCommuteView"),
        ClickPropDetailsCommuteWalk("ClickPropDetailsCommuteWalk"),
        ClickPropDetailsComp("ClickPropDetailsComp"),
        ClickPropDetailsComps("ClickPropDetailsComps"),
        ClickPropDetailsCrime("ClickPropDetailsCrime"),
        ClickPropDetailsDive("ClickPropDetailsDive"),
        ClickPropDetailsDiveAVM("ClickPropDetailsDiveAVM"),
        ClickPropDetailsDiveBlockIn("ClickPropDetailsDiveBlockIn"),
        ClickPropDetailsDiveBlockOut("ClickPropDetailsDiveBlockOut"),
        ClickPropDetailsDiveBlockPan("ClickPropDetailsDiveBlockPan"),
        ClickPropDetailsDiveButton("ClickPropDetailsDiveButton"),
        ClickPropDetailsDiveHome("ClickPropDetailsDiveHome"),
        ClickPropDetailsDiveMarketTooltip("ClickPropDetailsDiveMarketTooltip"),
        ClickPropDetailsDiveMedian("ClickPropDetailsDiveMedian"),
        ClickPropDetailsDiveTab("ClickPropDetailsDiveTab"),
        ClickPropDetailsDrivingDirections("ClickPropDetailsDrivingDirections"),
        ClickPropDetailsElementarySchool("ClickPropDetailsElementarySchool"),
        ClickPropDetailsExpandMap("ClickPropDetailsExpandMap"),
        ClickPropDetailsExpandSatellite("ClickPropDetailsExpandSatellite"),
        ClickPropDetailsExpandStreetView("ClickPropDetailsExpandStreetView"),
        ClickPropDetailsForecast("ClickPropDetailsForecast"),
        ClickPropDetailsGalleryArrow("ClickPropDetailsGalleryArrow"),
        ClickPropDetailsGallerySwipe("ClickPropDetailsGallerySwipe"),
        ClickPropDetailsGeneralDetails("ClickPropDetailsGeneralDetails"),
        ClickPropDetailsGoogleStreetView("ClickPropDetailsGoogleStreetView"),
        ClickPropDetailsHighSchoolSchool("ClickPropDetailsHighSchoolSchool"),
        ClickPropDetailsHistograms("ClickPropDetailsHistograms"),
        ClickPropDetailsHistogramsClose("ClickPropDetailsHistogramsClose"),
        ClickPropDetailsHistogramsType("ClickPropDetailsHistogramsType"),
        ClickPropDetailsLotView("ClickPropDetailsLotView"),
        ClickPropDetailsMapView("ClickPropDetailsMapView"),
        ClickPropDetailsMiddleSchool("ClickPropDetailsMiddleSchool"),
        ClickPropDetailsOthersales("ClickPropDetailsOthersales"),
        ClickPropDetailsOwnerPromo("ClickPropDetailsOwnerPromo"),
        ClickPropDetailsOwnerPublicView("ClickPropDetailsOwnerPublicView"),
        ClickPropDetailsOwnerView("ClickPropDetailsOwnerView"),
        ClickPropDetailsPropertyCrime("ClickPropDetailsPropertyCrime"),
        ClickPropDetailsRentalAvm("ClickPropDetailsRentalAvm"),
        ClickPropDetailsSaleHistory("ClickPropDetailsSaleHistory"),
        ClickPropDetailsSchools("ClickPropDetailsSchools"),
        ClickPropDetailsShare("ClickPropDetailsShare"),
        ClickPropDetailsUnwatch("ClickPropDetailsUnwatch"),
        ClickPropDetailsViolentCrime("ClickPropDetailsViolentCrime"),
        ClickPropDetailsWatch("ClickPropDetailsWatch"),
        ClickSaveSearchPromoAccept("ClickSaveSearchPromoAccept"),
        ClickSaveSearchPromoDismiss("ClickSaveSearchPromoDismiss"),
        ClickSavedHomesTab("ClickSavedHomesTab"),
        ClickSavedSearchesTab("ClickSavedSearchesTab"),
        ClickSearchCurrentLocation("ClickSearchCurrentLocation"),
        ClickSearchFilterButton("ClickSearchFilterButton"),
        ClickSearchFilterSet("ClickSearchFilterSet"),
        ClickSearchHeatmapsIcon("ClickSearchHeatmapsIcon"),
        ClickSearchList("ClickSearchList"),
        ClickSearchListProperty("ClickSearchListProperty"),
        ClickSearchListUnwatch("ClickSearchListUnwatch"),
        ClickSearchListWatch("ClickSearchListWatch"),
        ClickSearchLocation("ClickSearchLocation"),
        ClickSearchMapCluster("ClickSearchMapCluster"),
        ClickSearchMapPolygonRedo("ClickSearchMapPolygonRedo"),
        ClickSearchMapPolygonReturn("ClickSearchMapPolygonReturn"),
        ClickSearchMapProperty("ClickSearchMapProperty"),
        ClickSearchMySearches("ClickSearchMySearches"),
        ClickSearchPresetFilter("ClickSearchPresetFilter"),
        ClickSearchProperty("ClickSearchProperty"),
        ClickSearchResult("ClickSearchResult"),
        ClickSearchSave("ClickSearchSave"),
        ClickWatchlistLogin("ClickWatchlistLogin"),
        ClickWatchlistSignup("ClickWatchlistSignup"),
        /**
         * From here on the names carry no Click prefix; the prefix is only part of the string and
         * means nothing to the tracker.
         */
        Definition("Definition"),
        FilterAddTapped("FilterAddTapped"),
        FilterAdded("FilterAdded"),
        FilterEdited("FilterEdited"),
        FilterRemove("FilterRemove"),
        FilterShowResultsTapped("FilterShowResultsTapped"),
        FiltersDismiss("FiltersDismiss"),
        FiltersListBack("FiltersListBack"),
        /**
         * The ForgotPassword, Login and Signup groups each have Land, Email, Password, Submit,
         * Complete, ErrorClient and ErrorServer entries; SignUpFlip is spelled with a capital U,
         * unlike the Signup entries, and that string is sent exactly as written.
         */
        ForgotPasswordComplete("ForgotPasswordComplete"),
        ForgotPasswordEmail("ForgotPasswordEmail"),
        ForgotPasswordErrorClient("ForgotPasswordErrorClient"),
        ForgotPasswordErrorServer("ForgotPasswordErrorServer"),
        ForgotPasswordLand("ForgotPasswordLand"),
        ForgotPasswordPassword("ForgotPasswordPassword"),
        ForgotPasswordSubmit("ForgotPasswordSubmit"),
        LoginComplete("LoginComplete"),
        LoginEmail("LoginEmail"),
        LoginErrorClient("LoginErrorClient"),
        LoginErrorServer("LoginErrorServer"),
        LoginFlip("LoginFlip"),
        LoginLand("LoginLand"),
        LoginPassword("LoginPassword"),
        LoginSubmit("LoginSubmit"),
        /**
         * The modal and the toast each have their own SubmitEmail and SubmitUserId names, so
         * submissions from the two are reported separately.
         */
        NoMlsModalDismiss("NoMlsModalDismiss"),
        NoMlsModalHomeowner("NoMlsModalHomeowner"),
        NoMlsModalNewSearch("NoMlsModalNewSearch"),
        NoMlsModalSubmitEmail("NoMlsModalSubmitEmail"),
        NoMlsModalSubmitUserId("NoMlsModalSubmitUserId"),
        NoMlsToastAppear("NoMlsToastAppear"),
        NoMlsToastSelect("NoMlsToastSelect"),
        NoMlsToastSubmitEmail("NoMlsToastSubmitEmail"),
        NoMlsToastSubmitUserId("NoMlsToastSubmitUserId"),
        PrivacyPolicy("PrivacyPolicy"),
        SaveProfileInfo("SaveProfileInfo"),
        SavedSearchDelete("SavedSearchDelete"),
        SavedSearchSelect("SavedSearchSelect"),
        SignOut("SignOut"),
        SignUpFlip("SignUpFlip"),
        SignupComplete("SignupComplete"),
        SignupEmail("SignupEmail"),
        SignupErrorClient("SignupErrorClient"),
        SignupErrorServer("SignupErrorServer"),
        SignupFirstName("SignupFirstName"),
        SignupLand("SignupLand"),
        SignupLastName("SignupLastName"),
        SignupPassword("SignupPassword"),
        SignupSubmit("SignupSubmit"),
        SoftwareAck("SoftwareAck"),
        TabAlerts("TabAlerts"),
        TabOwner("TabOwner"),
        TabProfile("TabProfile"),
        TabSearch("TabSearch"),
        TabWatchlist("TabWatchlist"),
        TermsOfUse("TermsOfUse"),
        ToggleEmailNotificationsSettings("ToggleEmailNotificationsSettings")
    }

    /** Every analytics category; [categoryName] is the category sent with the event. */
    enum class EventCategory(val categoryName: String) {
        /**
         * logEvent writes categoryName into every event's data under "category", after the
         * caller's params.
         */
        Alert("Alert"),
        App("App"),
        Filters("Filters"),
        Heatmap("Heatmap"),
        Homeowner("Homeowner"),
        Map("Map"),
        Navigation("Navigation"),
        NoMls("NoMls"),
        Notification("Notification"),
        Profile("Profile"),
        PropertyDetails("PropertyDetails"),
        SavedSearch("SavedSearch"),
        Settings("Settings"),
        SignUp("SignUp"),
        Watchlist("Watchlist")
    }

    /** A property of the session or user, recorded through [trackScreen] or sent along with one event. */
    sealed class AnalyticsKey(val properties: Map<String, Any>) {
        /**
         * These keys store Boolean values under fixed snake_case property names, so a later key of
         * the same class replaces the earlier value in the session map.
         */
        class ClaimedHomeownerKey(claimed: Boolean) : AnalyticsKey(mapOf("claimed_homeowner" to claimed))
        class VerifiedHomeownerKey(verified: Boolean) : AnalyticsKey(mapOf("verified_homeowner" to verified))
        class LimitedMlsKey(limited: Boolean) : AnalyticsKey(mapOf("limited_mls" to limited))
        /**
         * Carries no properties; trackScreen treats this class specially and counts how often it
         * has been passed.
         */
        class LifetimeMlsMessageViewsKey : AnalyticsKey(emptyMap())
        /**
         * The caller's map is used as given, so its keys can overwrite any session property of the
         * same name, including "lifetime_mls_message_views".
         */
        class UserDetailsKey(details: Map<String, Any>) : AnalyticsKey(details)
    }

    /** An event waiting to be sent. */
    data class PendingEvent(val eventName: EventName, val category: EventCategory, val data: HashMap<String, Any>)

    /**
     * Properties that go with every later event. Only trackScreen writes to this map, and nothing
     * in this class removes an entry, so a value stays until the same key is written again.
     */
    private val sessionProperties = HashMap<String, Any>()
    /**
     * Starts at 0 for each tracker instance and only counts up; it lives in memory, so the value
     * sent counts views for this tracker only.
     */
    private var lifetimeMlsMessageViews = 0

    /**
     * Events logged while no sender is set; flush empties it. It is a public mutable list, so code
     * outside the tracker can read it or add to it directly.
     */
    val pendingEvents = ArrayList<PendingEvent>()

    /** Receives the events; while unset they stay pending, and setting it sends those waiting. */
    var sender: ((PendingEvent) -> Unit)? = null
        set(value) {
            // The field is assigned before flush so flush sees the new sender. Setting null stops
            // delivery, and later events pile up in pendingEvents until a sender is set again.
            field = value
            flush()
        }

    override fun trackScreen(key: AnalyticsKey) {
        // Example: the third LifetimeMlsMessageViewsKey passed to this tracker raises the counter
        // to 3 and stores "lifetime_mls_message_views" = 3 in the session map.
        if (key is AnalyticsKey.LifetimeMlsMessageViewsKey) {
            lifetimeMlsMessageViews++
            sessionProperties["lifetime_mls_message_views"] = lifetimeMlsMessageViews
        }
        // For the counting key the map is empty, so this adds nothing. For the other keys putAll
        // overwrites, so ClaimedHomeownerKey(true) followed by ClaimedHomeownerKey(false) leaves
        // "claimed_homeowner" = false.
        sessionProperties.putAll(key.properties)
    }

    /**
     * Sources are merged in a fixed order: session properties, then the one-off sessionKey, then
     * params, then the category, and each later source overwrites equal keys. Example: session
     * {claimed_homeowner=true}, sessionKey LimitedMlsKey(true), params {claimed_homeowner=false,
     * category="x"} and category Homeowner give {claimed_homeowner=false, limited_mls=true,
     * category="Homeowner"}.
     */
    override fun logEvent(eventName: EventName, category: EventCategory, params: HashMap<String, Any>, sessionKey: AnalyticsKey?) {
        // A fresh copy per event, so trackScreen calls made later do not change events that are
        // already queued.
        val data = HashMap<String, Any>(sessionProperties)
        // sessionKey is optional and adds nothing when null; when given, its properties go into
        // this event only and are never stored in the session map.
        sessionKey?.let { data.putAll(it.properties) }
        data.putAll(params)
        // Written last, so a caller's own "category" param never survives.
        data["category"] = category.categoryName
        // The PendingEvent also keeps the category enum, but AnalyticsBeaconSender sends only the
        // copy inside data.
        pendingEvents.add(PendingEvent(eventName, category, data))
        // With a sender set, the event leaves at once; without one, it waits in the queue.
        flush()
    }

    override fun flush() {
        // With no sender there is nothing to do, and the queue is left as it is.
        val send = sender ?: return
        // The queue is copied and cleared before sending. If a sender logs another event while
        // sending, that nested call adds to pendingEvents and flushes again without touching the
        // list being iterated. The nested event is then sent before the rest of this batch, and
        // each event is sent once.
        val events = ArrayList(pendingEvents)
        pendingEvents.clear()
        // Events go out in logging order on the calling thread. If the sender throws, the loop
        // stops, and the events after it in this batch are not put back in the queue.
        events.forEach(send)
    }
}

/** [AnalyticsTracker.EventName] under the name most callers import. */
typealias EventName = AnalyticsTracker.EventName

/** [AnalyticsTracker.EventCategory] under the name most callers import. */
typealias EventCategory = AnalyticsTracker.EventCategory
