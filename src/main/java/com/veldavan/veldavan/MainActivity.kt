/*
 * Hosts the home screen: onCreate builds a HomeTabsController over the fragment container, binds a
 * TabSelectorModel to the bottom bar and lets both coordinatorService and incoming intents switch
 * tabs. Notification extras and ACTION_VIEW deep links are routed by handleIntent, which runs from
 * onCreate after the tab model exists and again from onNewIntent. Reenter and activity results are
 * republished through subjects so other components can observe them, while back presses pass
 * through the veto registry, then the current fragment, then tab logic. Every Rx subscription goes
 * into compositeDisposable, which onDestroy disposes.
 */
package com.veldavan.veldavan

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.AnticipateInterpolator
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.rx.subscribeOnIoObservable
import app.rx.subscribeOnIoSingle
import app.alerts.di.AlertRepository as AlertsService
import app.property.lookup.CachedPropertyRepository as PropertyFactory
import app.auth.session.UserSessionStore as UserManagement
import app.animation.Toggleable as BackPressAware
import com.veldavan.veldavan.common.events.ActivityResultEvent
import com.veldavan.veldavan.common.events.ActivityResultSource
import com.veldavan.veldavan.common.events.ReenterEvent
import com.veldavan.veldavan.common.events.ReenterEventSource
import app.listeners.ListenerRegistry
import app.listeners.ListenerSet
import app.analytics.AnalyticsUtility
import app.analytics.AnalyticsTracker.EventCategory
import app.analytics.AnalyticsTracker.EventName
import app.map.search.SearchModel as CoordinatorServiceType
import app.ui.alert.AlertPresenter as AlertDisplay
import tabs.selector.TabSelectorModel
import com.veldavan.veldavan.common.views.bottomBar.BottomNavigationBar
import com.veldavan.veldavan.login.LoginActivity
import app.map.MapSearchNavigationFragment
import app.home.tabs.AlertBadgeController
import app.home.tabs.HomeTabsController
import app.databinding.ErrorRetryHandler
import app.databinding.PropertyDetailsOpener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Primary entry point into the application. Hosts a root fragment manager and a bottom
 * navigation bar that can switch child fragments at the root level of the application.
 */
class MainActivity(private val backPressHandler: ListenerSet = ListenerSet()) : AppCompatActivity(),
    KoinComponent,
    ReenterEventSource,
    ActivityResultSource,
    (Boolean) -> Unit,
    ListenerRegistry
        by backPressHandler {

    //
    // region PROPERTIES
    //
    private val alertsService: AlertsService by inject()
    // Like alertsService above, these are Koin lazy delegates, resolved on first access rather
    // than at construction.
    private val userWorkflow: UserManagement by inject()
    private val coordinatorService: CoordinatorServiceType by inject()
    private val analyticsUtility: AnalyticsUtility by inject()
    private val propertyFactory: PropertyFactory by inject()

    // PublishSubject delivers only to subscribers present at emission time, so an event fired
    // before anyone subscribes is lost.
    private val reenterSubject = PublishSubject.create<ReenterEvent>()
    private val onActivityResultSubject = PublishSubject.create<ActivityResultEvent>()

    // hide() exposes a plain Observable, so consumers cannot cast it back to the subject and push
    // their own events.
    override fun reenterEvents(): Observable<ReenterEvent> = reenterSubject.hide()
    override val activityResultEvents: Observable<ActivityResultEvent>
        get() = onActivityResultSubject.hide()

    // Null until onCreate assigns it; every use goes through ?. so tab selection silently does
    // nothing before then.
    private var bottomTabBarViewModel: TabSelectorModel? = null
    // Collects the subscriptions made in onCreate, handleIntent and onResume until onDestroy
    // disposes them.
    private val compositeDisposable = CompositeDisposable()

    // Assigned in onCreate; onBackPressed reads it, and an access before assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var bottomNavigationManager: HomeTabsController

    //
    // endregion
    //

    /**
     * Shows or hides the bottom navigation bar.
     */
    override fun invoke(isEnabled: Boolean) {
        // Showing moves the bar back to translationY 0; hiding slides it down by its own height,
        // so a 150 px bar ends at translationY 150, just below its laid-out position.
        if (isEnabled) {
            findViewById<BottomNavigationBar>(R.id.bottomNavigation)
                .animate()
                .translationY(0f)
                .setDuration(250)
                .setInterpolator(AnticipateInterpolator())
        } else {
            findViewById<BottomNavigationBar>(R.id.bottomNavigation)
                .animate()
                .translationY(
                    findViewById<BottomNavigationBar>(R.id.bottomNavigation).height.toFloat()
                )
                .setDuration(250)
                .setInterpolator(AnticipateInterpolator())
        }
    }

    /**
     * Asks Google Play Services to make itself available and shows an error if it is not.
     */
    private fun checkPlayServices() {
        // The returned task completes once; because onResume calls this too, a failure shows the
        // alert again on each resume.
        GoogleApiAvailability.getInstance()
            .makeGooglePlayServicesAvailable(this)
            .addOnCompleteListener(object : OnCompleteListener<Void> {
                override fun onComplete(task: Task<Void>) {
                    if (task.isSuccessful) {
                        Timber.d("found Google Play Services on device")
                    } else {
                        Timber.d("ALERT: did not find Google Play Services on device")
                        AlertDisplay.show(this@MainActivity,
                            getString(R.string.error_no_play_services))
                    }
                }
            }
            )
    }

    /**
     * Handles notification extras and deep links carried by the given intent.
     */
    private fun handleIntent(newIntent: Intent?) {

        // Handle notification intent extras.
        val extras = newIntent?.extras
        if (extras != null) {
            // Any non-null "type" extra counts as a notification launch and selects tab index 2;
            // only the saved-search and watchlist types also log the saved-search open event.
            val type = extras.getString("type")
            if (type != null) {
                if (type == getString(R.string.saved_search_type_string) ||
                    type == getString(R.string.watchlist_type_string)
                ) {
                    Timber.d("Handling notification intent of type: %s", type)
                    analyticsUtility.logEvent(
                        EventName.AppOpenSavedSearchNotification,
                        EventCategory.SavedSearch
                    )
                } else {
                    Timber.d("Handling notification intent with unknown type: %s", type)
                }

                bottomTabBarViewModel?.selection?.selectAt(2)
                analyticsUtility.logEvent(
                    EventName.ClickNotification,
                    EventCategory.Notification
                )
            }
        }

        // The first path segment picks the target; for a path like /property-details/abc the slug
        // "abc" is looked up on the IO scheduler, and success or failure is handed to the opener
        // or the retry handler together with the original uri.
        if (newIntent?.action == Intent.ACTION_VIEW) {
            val baseUri = newIntent?.data
            if (baseUri != null) {
                val type = baseUri.pathSegments.firstOrNull()
                when (type) {
                    "homeowner" -> {
                        bottomTabBarViewModel?.selection?.selectAt(3)
                    }
                    "property-details" -> {
                        val slug = baseUri.lastPathSegment
                        if (slug != null) {
                            propertyFactory
                                    .findBySlug(slug)
                                    .subscribeOnIoSingle()
                                    .subscribe(PropertyDetailsOpener(this, baseUri),
                                            ErrorRetryHandler(this, baseUri)
                                    ).disposedBy(compositeDisposable)
                        } else {
                            // A property link with no last segment falls back to a generic view
                            // intent.
                            openViewIntent(baseUri)
                        }
                    }
                    else -> {
                        // Any unrecognised first segment is re-dispatched as a generic ACTION_VIEW
                        // intent.
                        openViewIntent(baseUri)
                    }
                }
            }
        }
    }

    // startActivity throws ActivityNotFoundException when no installed activity handles the uri.
    fun openViewIntent(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        startActivity(intent)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        // Emits to observers before the framework handles the call, so subscribers see the event
        // first.
        reenterSubject.onNext(ReenterEvent(resultCode, data))
        super.onActivityReenter(resultCode, data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is forwarded regardless of requestCode; subscribers filter for their own
        // codes.
        onActivityResultSubject.onNext(ActivityResultEvent(requestCode, resultCode, data))
        super.onActivityResult(requestCode, resultCode, data)
    }

    // A registered veto stops everything, and a current fragment that is Toggleable and returns
    // true from isEnabled() consumes the press; a fragment of another type counts as false.
    override fun onBackPressed() {

        // Veto back press if isVetoed.
        if (backPressHandler.isVetoed()) return

        // Let the current fragment handle the back press first.
        when ((bottomNavigationManager.currentFragment as? BackPressAware)?.isEnabled()
            ?: false) {
            false -> {
                // On a tab showing MapSearchNavigationFragment the default handling leaves the
                // activity; on any other tab back returns to tab index 0 first.
                when (bottomNavigationManager.currentFragment is MapSearchNavigationFragment) {
                    true -> super.onBackPressed()
                    else -> bottomTabBarViewModel?.selection?.selectAt(0)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be applied before super.onCreate and setContentView so that the
        // inflated views pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        bottomNavigationManager = HomeTabsController(
            R.id.fragment_container,
            supportFragmentManager
                )
        // The badge controller receives the alerts tab and the activity lifecycle.
        bottomNavigationManager.alertsController =
            AlertBadgeController(bottomNavigationManager.alertsTab, lifecycle)

        // Handle the bottom navigation
        bottomTabBarViewModel = TabSelectorModel(bottomNavigationManager.tabs, initialIndex = bottomNavigationManager.currentTabIndex).also { model ->
            findViewById<BottomNavigationBar>(R.id.bottomNavigation).bind(model)
        }
        // Each emitted index selects that tab; no scheduler is specified, so selectAt runs on
        // whichever thread emits.
        coordinatorService.tabBarSelection()
                .subscribe { bottomTabBarViewModel?.selection?.selectAt(it) }
                .disposedBy(compositeDisposable)

        // Show the login screen whenever the user stream emits.
        userWorkflow
                .observeForcedReLogin()
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .distinctUntilChanged()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe({
                    // distinctUntilChanged drops repeated values and debounce waits for 500 ms
                    // without a new one, so a burst of forced re-login signals launches
                    // LoginActivity once.
                    val intent = Intent(this@MainActivity, LoginActivity::class.java)
                    intent.putExtra("loginState", 0)
                    startActivity(intent)
                }, Timber::e)
                .disposedBy(compositeDisposable)

        // Check for Google Play Services on the device.
        checkPlayServices()

        // Handle any notification intent extras and any deep links.
        handleIntent(intent)
    }

    // Listeners are cleared and subscriptions disposed before super.onDestroy, so no back-press or
    // Rx callback reaches the destroyed activity; pending analytics are flushed.
    override fun onDestroy() {

        // Release all registered back press listeners.
        backPressHandler.listeners.clear()
        compositeDisposable.dispose()
        analyticsUtility.flush()
        super.onDestroy()
    }

    override fun onNewIntent(newIntent: Intent?) {

        // super is called before handleIntent, which reads only the passed intent, not
        // getIntent().
        super.onNewIntent(newIntent)

        handleIntent(newIntent)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        checkPlayServices()
        // Alerts are fetched only when a user id exists; the result is ignored and errors are
        // logged, and each resume adds one more subscription to compositeDisposable.
        userWorkflow
                .userId?.also {
                    alertsService
                            .fetchAlerts(it)
                            .subscribe({ /* no op */ }, Timber::e)
                            .disposedBy(compositeDisposable)
                }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }
}
