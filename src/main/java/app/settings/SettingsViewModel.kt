package app.settings

import android.content.res.Resources

import app.rx.disposedBy
import app.rx.observeOnMainCompletable
import app.rx.observeOnMainObservable
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoObservable
import com.veldavan.dal.network.services.bootstrap.BootstrapService
import app.account.AccountRepository
import app.account.SubjectMapper
import com.veldavan.dal.network.services.loginSignup.models.UserDetails
import com.veldavan.dal.network.services.user.LoginStatus
import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import app.auth.session.UserRepository
import com.veldavan.veldavan.R
import app.adapter.ClassMatchDelegate
import app.adapter.ItemAdapter
import app.adapter.ListItem
import app.base.BaseViewModel
import app.analytics.AnalyticsUtility
import app.analytics.EventCategory
import app.analytics.EventName
import app.login.LoginMode
import app.settings.group.SettingsGroupView
import app.settings.group.SettingsGroupViewModel
import app.settings.header.SettingsHeaderView
import app.settings.header.SettingsHeaderViewModel
import app.settings.info.SettingsInfoViewModel
import app.settings.navigation.SettingsNavigationViewModel
import app.settings.signout.SettingsSignOutView
import app.settings.signout.SignOutViewModel
import app.ui.signup.SignUpItem
import app.ui.signup.SignUpView
import app.profile.settings.theme.DarkThemeToggleView
import app.profile.settings.theme.DarkThemeToggleViewModel
import app.ui.toggle2.ToggleItem
import app.ui.version.VersionItem
import app.ui.version.VersionItemView

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.rx.Schedulers
import io.reactivex.subjects.PublishSubject

import org.koin.core.KoinComponent
import org.koin.core.get

import timber.log.Timber

/**
 * Master view model for the settings view
 */
class SettingsViewModel : BaseViewModel(), KoinComponent {
    /**
     * The Koin lookups run on first use. loginStatusManager is resolved during init, and the
     * others when the list is first built.
     */
    private val bootstrapService: BootstrapService by lazy { get<BootstrapService>() }
    val userManagement: UserSessionStore by lazy { get<UserSessionStore>() }
    val userService: UserRepository by lazy { get<UserRepository>() }
    private val loginStatusManager: LoginStatusService by lazy { get<LoginStatusService>() }
    private val analyticsUtility: AnalyticsUtility by lazy { get<AnalyticsUtility>() }
    private val loginSignUpService: AccountRepository by lazy { get<AccountRepository>() }
    private val resources: Resources by lazy { get<Resources>() }

    internal var emailViewModel: ToggleItem? = null

    private val subscriptionDisposables = CompositeDisposable()
    private val loginDisposables = CompositeDisposable()
    private val userDetailsDisposables = CompositeDisposable()

    /**
     * Subject to be notified when a link should be opened.
     */
    private val urlSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * hide() hands out a read-only view, so only this class can emit on the subject.
     */
    val urlObservable: Observable<String> = urlSubject.hide()

    /**
     * Subject to be notified when a settings item is selected.
     */
    private val settingsSubject: PublishSubject<Unit> = PublishSubject.create()
    val settingsObservable: Observable<Unit> = settingsSubject.hide()

    /**
     * Subject to be notified when there is an update that would change the login state of the user.
     */
    private val loginSubject: PublishSubject<LoginMode> = PublishSubject.create()
    val loginObservable: Observable<LoginMode> = loginSubject.hide()

    internal val errorSubject: PublishSubject<String> = PublishSubject.create()
    val errorObservable: Observable<String> = errorSubject.hide()

    internal val editProfileSubject: PublishSubject<Unit> = PublishSubject.create()
    val editProfileObservable: Observable<Unit> = editProfileSubject.hide()

    private val softwareAcknowledgementsSubject: PublishSubject<Unit> = PublishSubject.create()
    val softwareAcknowledgementsObservable: Observable<Unit> = softwareAcknowledgementsSubject.hide()

    private val debugSubject: PublishSubject<Unit> = PublishSubject.create()
    val debugObservable: Observable<Unit> = debugSubject.hide()

    private val updateSubject: PublishSubject<Unit> = PublishSubject.create()
    val updateObservable: Observable<Unit> = updateSubject.hide()


    /**
     * Every top-level item type built in generateModels has a delegate here. The info, navigation
     * and toggle items sit inside groups and are not listed. A new top-level item type needs its
     * own entry.
     */
    val adapter: ItemAdapter = ItemAdapter(listOf(
        ClassMatchDelegate(SettingsGroupViewModel::class.java, SettingsGroupView::class.java),
        ClassMatchDelegate(SettingsHeaderViewModel::class.java, SettingsHeaderView::class.java),
        ClassMatchDelegate(SignUpItem::class.java, SignUpView::class.java),
        ClassMatchDelegate(VersionItem::class.java, VersionItemView::class.java),
        ClassMatchDelegate(SignOutViewModel::class.java, SettingsSignOutView::class.java),
        ClassMatchDelegate(DarkThemeToggleViewModel::class.java, DarkThemeToggleView::class.java)
    ))

    /**
     * Starts at construction, so the list is built as soon as the first status arrives. After an
     * error the stream ends, and later status changes no longer rebuild the list.
     */
    init {
        loginStatusManager
            .loginStatusStream()
            .subscribeOnIoObservable()
            .observeOnMainObservable()
            .subscribe({
                update(it)
            }, {
                // if there was an error assume the user is logged out
                update(LoginStatus(false, null))
            })
            .disposedBy(loginDisposables)
    }

    /**
     * clear() rather than dispose() keeps the composites usable, so later subscriptions added to
     * them still run.
     */
    override fun dispose() {
        subscriptionDisposables.clear()
        loginDisposables.clear()
        userDetailsDisposables.clear()
    }

    /**
     * Helper to log settings interactions
     * @param eventName The [EventName] to log against.
     * @param params The params to add to the analytics. Default is an empty map.
     */
    private fun logSettingsEvent(eventName: EventName, params: HashMap<String, Any> = hashMapOf()) {
        analyticsUtility.logEvent(
            eventName,
            EventCategory.Settings,
            params
        )
    }

    /**
     * Rebuilds the list for the given login state and notifies observers.
     */
    private fun update(loginStatus: LoginStatus) {
        // The items are replaced before updateSubject fires, so observers reacting to it see the
        // new list.
        adapter.updateItems(generateModels(loginStatus))
        updateSubject.onNext(Unit)
    }

    /**
     * Saves the email subscription choice, or asks for a login when there is no user.
     */
    internal fun updateEmailSettings(isSubscribed: Boolean) {
        logSettingsEvent(
            EventName.ToggleEmailNotificationsSettings,
            hashMapOf<String, Any>("is_subscribed" to isSubscribed)
        )
        // The analytics event above is logged even when there is no user and the choice is not
        // saved.
        if (userManagement.userId == null) {
            loginSubject.onNext(LoginMode.Login)
        } else {
            // userId is read again here; if it became null since the check, nothing is saved and
            // no login is requested.
            userManagement.userId?.let { userId ->
                userService
                    .saveEmailPreferences(userId, isSubscribed)
                    .observeOnMainCompletable()
                    // saving failed, put the toggle back
                    .subscribe(EmptyAction, UpdateErrorHandler(this, isSubscribed))
                    .disposedBy(loginDisposables)
            }
        }
    }

    /**
     * Builds "First Last" from the parts that are not blank.
     */
    internal fun generateNameString(details: UserDetails): String {
        val firstName = details.firstName
        val lastName = details.lastName
        var name = ""
        if (!firstName.isNullOrBlank()) {
            name += firstName
        }
        // Example: "Ann" and "Lee" give "Ann Lee"; a blank first name with "Lee" gives " Lee", and
        // both blank give "".
        return if (!lastName.isNullOrBlank()) "$name $lastName" else name
    }

    /**
     * Builds "City State, Zip" from the parts that are not blank.
     */
    internal fun generateLocationString(details: UserDetails): String {
        val city = details.city
        val state = details.state
        val zipCode = details.zipCode
        var location = ""
        if (!city.isNullOrBlank()) {
            location += city
        }
        if (!state.isNullOrBlank()) {
            location = "$location $state"
        }
        // Example: "Austin", "TX", "78701" give "Austin TX, 78701"; with only a zip code the
        // result is ", 78701".
        return if (!zipCode.isNullOrBlank()) "$location, $zipCode" else location
    }

    private fun generateModels(loginStatus: LoginStatus, isImmediate: Boolean = false): List<ListItem> {
        // Cancels the email-toggle subscription from the previous build. Without this each rebuild
        // would leave an older ToggleItem still receiving subscription updates.
        subscriptionDisposables.clear()

        val models = arrayListOf<ListItem>() // Initialize the models

        // Start with a dark theme toggle
        models.add(DarkThemeToggleViewModel())

        // Check for user information
        val userId = userManagement.userId

        // Handle showing local info
        if (loginStatus.isLoggedIn && userId != null) {
            // Logged in
            // Add header
            models.add(SettingsHeaderViewModel("User"))
            // Add user data
            val nameInfoViewModel = SettingsInfoViewModel("Name", "")
            val locationInfoViewModel = SettingsInfoViewModel("Location", "")

            // Get name and location data on the io thread, or in place when immediate
            val userSource = if (isImmediate) Schedulers.trampoline() else Schedulers.io()

            // Drops the previous details stream so it stops filling the name and location items of
            // an earlier build. Only one details stream is live at a time.
            userDetailsDisposables.clear()
            loginSignUpService.fetchCurrentUserDetails(userId, userSource)
                // then each later publish of the details (e.g. after the edit-profile screen saves them)
                .toObservable().flatMap(SubjectMapper<UserDetails, UserDetails>(loginSignUpService))
                .observeOnMainObservable()
                // Got the user data: add the name and location to their view models
                .subscribe(UserDetailsConsumer(this, nameInfoViewModel, locationInfoViewModel), {
                    Timber.e(it)
                })
                .disposedBy(userDetailsDisposables)

            val editDivider = SettingsNavigationViewModel("Edit", NotifyChangedAction(this))
            // Group user info
            models.add(SettingsGroupViewModel(listOf<ListItem>(
                nameInfoViewModel,
                locationInfoViewModel,
                editDivider
            ), 1))
        } else {
            // Add login/signup if not logged in
            models.add(SignUpItem(
                { loginSubject.onNext(LoginMode.Signup) },
                { loginSubject.onNext(LoginMode.Login) }
            ))
        }

        // General Settings
        models.add(SettingsHeaderViewModel("General"))
        val navigationItems = arrayListOf<ListItem>(
            SettingsNavigationViewModel("Location Services") { settingsSubject.onNext(Unit) },
            SettingsNavigationViewModel("Notifications") { settingsSubject.onNext(Unit) }
        )
        // add email notification toggle if logged in
        if (loginStatus.isLoggedIn) {
            val viewModel = ToggleItem(
                "Email Notifications",
                userService.isSubscribedSubject.value == true,
                EmailSettingsUpdater(this)
            )
            // Set only while logged in. After a logged-out rebuild this still points at the toggle
            // from the last logged-in build.
            this.emailViewModel = viewModel
            userService.isSubscribedSubject
                .subscribeOnIoObservable()
                .observeOnMainObservable()
                .subscribe(UpdateReference(viewModel)::invoke)
                .disposedBy(subscriptionDisposables)
            navigationItems.add(viewModel)
        }
        // Add general section
        models.add(SettingsGroupViewModel(navigationItems, 2))

        // About
        models.add(SettingsHeaderViewModel("About"))
        val aboutItems = arrayListOf<ListItem>(
            SettingsNavigationViewModel("Definitions") {
                logSettingsEvent(EventName.Definition)
                urlSubject.onNext(resources.getString(R.string.definitions_url))
            },
            SettingsNavigationViewModel("Privacy Policy") {
                logSettingsEvent(EventName.PrivacyPolicy)
                urlSubject.onNext(resources.getString(R.string.privacy_policy_url))
            },
            SettingsNavigationViewModel("California Privacy Policy") {
                logSettingsEvent(EventName.CaPrivacyPolicy)
                urlSubject.onNext(resources.getString(R.string.california_privacy_policy_url))
            },
            SettingsNavigationViewModel("Terms of Use") {
                logSettingsEvent(EventName.TermsOfUse)
                urlSubject.onNext(resources.getString(R.string.terms_of_use_url))
            },
            SettingsNavigationViewModel("Software Acknowledgements") {
                logSettingsEvent(EventName.SoftwareAck)
                softwareAcknowledgementsSubject.onNext(Unit)
            },
            SettingsNavigationViewModel("Contact us") {
                urlSubject.onNext(resources.getString(R.string.contact_us_url))
            }
        )
        // Add the debug menu only for dev flavor builds
        if ("prod" == "dev") {
            aboutItems.add(SettingsNavigationViewModel("Debug") { debugSubject.onNext(Unit) })
        }
        // Add about items
        models.add(SettingsGroupViewModel(aboutItems, 3))

        // A failed lookup leaves the config text empty, so the version row is still added.
        val configVersion = try {
            "Config v${bootstrapService.getStaticDefinition("config_version")}"
        } catch (t: Throwable) {
            Timber.d(t)
            ""
        }
        // Get the app version
        val version = "App Version 4.1.0 (2701)"
        // Add version number
        models.add(VersionItem(version, configVersion))

        // Show Sign Out button if logged in
        if (loginStatus.isLoggedIn) {
            // Sign Out follows isLoggedIn alone, the same as the email toggle.
            models.add(SignOutViewModel())
        }

        // return the resulting values
        return models
    }
}
