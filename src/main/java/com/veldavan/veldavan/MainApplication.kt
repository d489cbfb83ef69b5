/*
 * Boots the app process by picking a backend environment, setting up logging, notification
 * channels and dependency injection, then starting background work. onCreate builds a config map
 * for the chosen environment, passes it to Koin as string properties and registers every feature
 * module; the injected fields can only be read after that. It also plants a Sentry logging tree,
 * routes push messages from the messaging service to the main thread, and reacts to logged-in
 * statuses. As a process lifecycle observer, it logs analytics events each time the app as a whole
 * enters or leaves the foreground.
 */
package com.veldavan.veldavan

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import android.os.Handler
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.MemoryCategory
import com.facebook.stetho.Stetho
import app.bootstrap.di.BootstrapModule.definition as bootstrapModule
import app.calculator.viewmodel.ApiClient
import app.calculator.viewmodel.Environment
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.account.AccountModule.module as accountModule
import app.alerts.di.AlertRepository as AlertsService
import app.alerts.di.alertsModule
import com.veldavan.dal.network.services.api2.api2Module
import app.business.di.BusinessModule.definition as businessModule
import app.service.commute.CommuteModule.module as commuteModule
import app.service.externaladdress.ExternalAddressModule.module as externalAddressModule
import app.service.findagent.FindAgentModule.module as findAgentModule
import app.service.geocoding.globalModuleDefinition as geocodingModule
import app.heatmap.tile.HeatMapModule.scopeDefinition as heatMapModule
import app.di.HomeDataService as HomeOwnerRepository
import app.di.DependencyModules.module as homeOwnerModule
import com.veldavan.dal.network.services.ignoredProperties.IgnoredPropertyService
import app.property.ignored.IgnoredPropertyModule.ignoredPropertyModule
import app.map2.MapModule.module as mapV2Module
import app.mls.MlsModule.module as mlsModule
import app.mortgage.calc.mortgageModule
import com.veldavan.dal.network.services.network.networkModule
import app.placesearch.placeSearchModule
import app.property.lookup.PropertyModule as propertyModule
import app.savedsearch.SavedSearchModule.savedSearchModule
import com.veldavan.dal.network.services.spatialSearchService.spatialSearchModule
import com.veldavan.dal.network.services.streetView.streetViewModule
import app.auth.session.LoginStatusService as LoginStatusManager
import app.auth.session.UserModule.module as userModule
import app.property.viewed.ViewedPropertyRepository as ViewedPropertyService
import app.property.viewed.ViewedPropertyModule.module as viewedPropertyModule
import app.watchlist.watchlistModule
import com.veldavan.dal.network.services.yourProperties.yourPropertiesModule
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.analytics.AnalyticsUtility
import app.analytics.analyticsModule
import c.a.a.c.modules.coreModule
import app.filter.cache.filterModule
import c.a.a.c.modules.resourcesModule
import app.map.search.searchModule
import app.nearby.spatial.nearbyHomesModule
import c.a.a.c.modules.trackerModule
import app.map.visibility.moduleDefinition as visibilityModule
import app.warmup.ModelWarmer
import app.warmup.WarmUpTask
import app.map.MarkerBitmaps
import com.veldavan.veldavan.notifications.HCFirebaseMessagingService
import app.notification.Notification
import app.databinding.LoggedInPredicate
import app.databinding.LoginTokenHandler
import app.databinding.NotificationShowRunnable
import com.veldavan.logging.NetworkLogger
import com.veldavan.logging.SentryTree
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import app.rx.Schedulers
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Android Main Application
 *
 */
class MainApplication : Application(), LifecycleObserver {
    /**
     * Fields delegated with inject() resolve lazily on first read, so none of them may be touched
     * before startKoin runs in onCreate.
     */
    private val analyticsUtility: AnalyticsUtility by inject()
    private val loginStatusManager: LoginStatusManager by inject()
    /**
     * Public, unlike the other injected fields, so other code holding the application can reach
     * the alerts repository.
     */
    val alertsService: AlertsService by inject()
    /**
     * Injected preferences are read only for the saved night mode; the environment choice uses a
     * separate preferences file.
     */
    private val sharedPreferences: SharedPreferences by inject()

    /**
     * ProcessLifecycleOwner sends ON_STOP once the app's last visible activity stops, not for each
     * activity, so this logs one close per trip to the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        analyticsUtility.logEvent(EventName.AppClose, EventCategory.App)
    }

    /**
     * Paired with onAppBackgrounded: ON_START fires when the first activity becomes visible again,
     * logging one open per return to the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        analyticsUtility.logEvent(EventName.AppOpen, EventCategory.App)
    }

    /**
     * Runs on every configuration change, such as a rotation, a locale change or a night-mode
     * switch, and drops cached marker bitmaps each time so they are redrawn.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        MarkerBitmaps.clearCacheOnThemeChange()
    }

    override fun onCreate() {
        super.onCreate()

        // The Robolectric check follows super.onCreate, so the base Application setup still runs
        // under tests.
        if (Build.FINGERPRINT == "robolectric") {
            // Evasive action to exit early if tests are running.
            return
        }

        // Registering here lets onAppForegrounded and onAppBackgrounded receive process-wide start
        // and stop events for the rest of the app's life.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Only dev builds may pick their environment from the saved preferences
        val currentEnvironment = if (BuildConfig.FLAVOR != "dev") {
            // The check is case-sensitive, while the Stetho check below ignores case.
            Environment.PROD
        } else {
            val savedEnvironment = applicationContext
                    .getSharedPreferences("environment_prefs", Context.MODE_PRIVATE)
                    .getString("environment", "PROD")
            // A missing key falls back to "PROD", but a saved string that is not an Environment
            // constant name makes valueOf throw and stops onCreate.
            Environment.valueOf(savedEnvironment ?: "PROD")
        }

        // Values stay typed here; they become strings when handed to Koin, so the environment is
        // stored under its constant name, for example "PROD".
        val config = mutableMapOf<String, Any>()
        config["currentEnvironment"] = currentEnvironment

        when (currentEnvironment) {
            Environment.DEV -> {
                config["consumerAPI"] = "https://api.dev.example/"
                config["graphQLAPI"] = "https://property-graph.dev.example/"
                config["beaconAPI"] = "https://beacon.dev.example/v1/track/"
                config["sentryDSN"] = "https://SENTRY_KEY@sentry.io/SENTRY_PROJECT_ID"
            }
            Environment.PROD -> {
                config["consumerAPI"] = "https://api.prod.example/"
                config["graphQLAPI"] = "https://property-graph.prod.example/"
                config["beaconAPI"] = "https://beacon.prod.example/"
                config["sentryDSN"] = "https://SENTRY_PROD_KEY@sentry.io/SENTRY_PROD_PROJECT_ID"
            }
            Environment.STAGE -> {
                config["consumerAPI"] = "https://api.stage.example/"
                config["graphQLAPI"] = "https://property-graph.stage.example/"
                config["beaconAPI"] = "https://beacon.dev.example/"
                config["sentryDSN"] = "https://SENTRY_KEY@sentry.io/SENTRY_PROJECT_ID"
            }
            Environment.QA -> {
                config["consumerAPI"] = "https://api.qa.example/"
                config["graphQLAPI"] = "https://property-graph.qa.example/"
                config["beaconAPI"] = "https://beacon.dev.example/"
                config["sentryDSN"] = "https://SENTRY_KEY@sentry.io/SENTRY_PROJECT_ID"
            }
        }

        // Report logs to Sentry unless running under tests
        val sentryDSN = config["sentryDSN"] as String
        if (Build.FINGERPRINT != "robolectric") {
            // One tree serves both Timber calls and NetworkLogger, so both log paths reach the
            // same Sentry project.
            val sentryTree = SentryTree(sentryDSN, applicationContext)
            Timber.plant(sentryTree)
            NetworkLogger.tree = sentryTree
        }

        // Stetho is set up for every flavor except "prod", matched without regard to case.
        if (!BuildConfig.FLAVOR.equals("prod", ignoreCase = true)) {
            Stetho.initializeWithDefaults(this)
        }

        // The messaging service stores this function reference and calls it for each message it
        // receives, so push notifications end up in handleReceivedNotification.
        HCFirebaseMessagingService.handler = ::handleReceivedNotification

        // Notification channels exist only from Android 8.0 (API 26). On older devices this block
        // is skipped and notifications post without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            val channels = mutableListOf<NotificationChannel>()
            val defaultChannel = NotificationChannel(getString(R.string.default_channel_id),
                                                     getString(R.string.default_channel_title),
                                                     NotificationManager.IMPORTANCE_DEFAULT)
            channels.add(defaultChannel)

            val savedSearchChannel =
                    NotificationChannel(getString(R.string.saved_search_channel_id),
                                        getString(R.string.saved_search_channel_title),
                                        NotificationManager.IMPORTANCE_DEFAULT)
            savedSearchChannel.description =
                    getString(R.string.saved_search_channel_description)
            channels.add(savedSearchChannel)

            val watchlistChannel =
                    NotificationChannel(getString(R.string.watchlist_channel_id),
                                        getString(R.string.watchlist_channel_title),
                                        NotificationManager.IMPORTANCE_DEFAULT)
            watchlistChannel.description =
                    getString(R.string.watchlist_channel_description)
            channels.add(watchlistChannel)

            // Creating a channel whose ID already exists does not add a duplicate, so running this
            // on every launch is expected.
            channels.forEach {
                notificationManager.createNotificationChannel(it)
            }
        }

        // Errors that reach no subscriber are logged instead of crashing the app
        RxJavaPlugins.setErrorHandler { error -> Timber.e(error) }

        // Every feature's module must be in this list before startKoin, or resolving its types
        // later fails at runtime.
        val modules = mutableListOf(bootstrapModule)
        modules.add(accountModule)
        modules.add(networkModule)
        modules.add(userModule)
        modules.add(coreModule)
        modules.add(api2Module)
        modules.add(analyticsModule)
        modules.add(geocodingModule)
        modules.add(heatMapModule)
        modules.add(propertyModule)
        modules.add(spatialSearchModule)
        modules.add(watchlistModule)
        modules.add(streetViewModule)
        modules.add(alertsModule)
        modules.add(placeSearchModule)
        modules.add(searchModule)
        modules.add(filterModule)
        modules.add(savedSearchModule)
        modules.add(resourcesModule)
        modules.add(visibilityModule)
        modules.add(trackerModule)
        modules.add(viewedPropertyModule)
        modules.add(businessModule)
        modules.add(mortgageModule)
        modules.add(ignoredPropertyModule)
        modules.add(homeOwnerModule)
        modules.add(yourPropertiesModule)
        modules.add(mapV2Module)
        modules.add(externalAddressModule)
        modules.add(commuteModule)
        modules.add(mlsModule)
        modules.add(findAgentModule)
        modules.add(nearbyHomesModule)

        // Properties are turned into strings with toString, so modules read the environment and
        // API addresses as text; environmentProperties also loads system environment variables as
        // Koin properties.
        startKoin { androidContext(this@MainApplication); properties(config.mapValues { it.value.toString() }); environmentProperties(); modules(modules) }

        // Make sure any lazy properties are created
        get<ViewedPropertyService>()
        // These calls come after startKoin, because get would throw before any module is loaded.
        get<HomeOwnerRepository>()
        get<IgnoredPropertyService>()

        // The warm-up task runs on the computation scheduler and returns to the main thread.
        // subscribe() has no error callback, so a failure goes to the RxJava error handler set
        // above and is logged rather than thrown.
        Single.fromCallable(WarmUpTask(ModelWarmer(), ApiClient.mapper))
                .subscribeOn(Schedulers.computation())
                .observeOnMainSingle()
                .subscribe()

        // Every login status passes through LoggedInPredicate before LoginTokenHandler sees it.
        // The subscription is never disposed, so it lasts as long as the process.
        loginStatusManager.loginStatusStream()
                .observeOnMainObservable()
                .filter(LoggedInPredicate)
                // Only the last of quickly repeated login statuses is handled.
                .debounce(100L, TimeUnit.MILLISECONDS)
                .subscribe(LoginTokenHandler(this))

        // The value -999 marks "nothing saved".
        val savedNightMode = sharedPreferences.getInt("nightMode", -999)
        // Only explicit yes or no is applied. For example, an absent key (-999) or a saved
        // follow-system value leaves AppCompat's default night mode in place.
        if (savedNightMode == AppCompatDelegate.MODE_NIGHT_YES ||
                savedNightMode == AppCompatDelegate.MODE_NIGHT_NO
        ) {
            AppCompatDelegate.setDefaultNightMode(savedNightMode)
        }

        // Glide uses its normal memory budget for this process.
        Glide.get(applicationContext).setMemoryCategory(MemoryCategory.NORMAL)
    }

    /**
     * Posting to a Handler on the main looper runs NotificationShowRunnable on the main thread,
     * whatever thread the messaging service calls this from.
     */
    private fun handleReceivedNotification(data: Notification) {
        Handler(this.mainLooper).post(NotificationShowRunnable(this, data))
    }
}
