/*
 * Debug screen that switches the backend environment, toggles flags stored in SharedPreferences,
 * requests tokens and opens test screens. Clicking an environment radio shows a confirmation
 * dialog whose Restart button is handled by EnvironmentChangeListener. restartApp clears the
 * session, relaunches the app and kills the process. The test-properties and analytics switches
 * are first set from the same preference file and key that their listeners are given. Token
 * requests go through requestAccessToken, which first needs a logged-in user.
 */
package com.veldavan.veldavan.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.calculator.viewmodel.Environment
import app.rx.observeOnMainSingle
import app.rx.subscribeOnIoSingle
import app.account.AccountRepository
import com.veldavan.dal.network.services.loginSignup.models.LoginBody
import com.veldavan.dal.network.services.loginSignup.models.LoginGrantType
import app.auth.session.LoginStatusService
import app.auth.session.UserSessionStore
import com.veldavan.veldavan.R
import com.veldavan.veldavan.common.views.animatedNumberView.AnimatedNumberViewTestActivity
import com.veldavan.veldavan.common.views.tabs.TabBarTestActivity
import app.databinding2.EnvironmentBindingBase
import com.veldavan.veldavan.debug.compositeGraph.CompositeChartTestActivity
import com.veldavan.veldavan.debug.diffAdapter.DiffAdapterTestActivity
import com.veldavan.veldavan.debug.pieChart.PieChartTestActivity
import app.debug.DebugMenuClickListener
import app.debug.EnvironmentChangeListener
import app.debug.RegenTokenAction.LogErrorFunction
import app.debug.LoginTokenConsumer
import app.debug.PrefsToggleListener
import app.debug.RegenTokenAction
import app.debug.TestPropertiesToggleListener
import com.veldavan.veldavan.propertyDetails.PropertyDetailsActivity
import app.ui.alert.AlertPresenter as AlertDisplay
import kotlin.system.exitProcess
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler

class DebugActivity : AppCompatActivity(), KoinComponent {

    private lateinit var binding: EnvironmentBindingBase

    // Resolved lazily from the Koin container.
    val userManagement: UserSessionStore by lazy {
        getKoin().get<UserSessionStore>()
    }
    val loginService: AccountRepository by lazy {
        getKoin().get<AccountRepository>()
    }
    private val loginStatusManager: LoginStatusService by lazy {
        getKoin().get<LoginStatusService>()
    }

    companion object {
        /**
         * Builds a RegenTokenAction from the user id and both thresholds. If a refresh token is
         * stored, it runs the action on that token at once. Otherwise it logs in as an anonymous
         * device on the IO thread and delivers the result on the main thread to
         * LoginTokenConsumer, with errors going to LogErrorFunction.
         */
        fun requestAccessToken(activity: DebugActivity, threshold: Int = 10,
                               expiredTokenThreshold: Int? = null) {
            // takeIf gives null when logged out, so the null branch covers both a logged-out user
            // and a null userId.
            val token = activity.userManagement.userId.takeIf { activity.loginStatusManager.isLoggedIn() }
            when (token) {
                null -> {
                    AlertDisplay.show(activity, "Must be logged in.")
                }
                else -> {
                    val action = RegenTokenAction(activity, token, threshold, expiredTokenThreshold)

                    val existingAnonymousAccessToken = activity.userManagement.refreshToken
                    if (existingAnonymousAccessToken != null) {
                        action.invoke(existingAnonymousAccessToken)
                    } else {
                        activity.loginService.login(LoginBody(LoginGrantType.AnonymousDevice))
                                .subscribeOnIoSingle()
                                .observeOnMainSingle()
                                .subscribe(LoginTokenConsumer(activity, action), LogErrorFunction)
                    }
                }
            }
        }
    }

    /**
     * The lazy properties above resolve through this global Koin context.
     */
    override fun getKoin(): Koin = KoinContextHandler.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before checkEnvironmentRadio, which reads binding.environmentGroup.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_debug)

        // Debug switches.
        checkEnvironmentRadio()

        // Each radio passes its enum name to updateEnvironment, so nothing changes until the
        // dialog is confirmed.
        binding.dev.setOnClickListener { updateEnvironment(Environment.DEV.name) }

        binding.prod.setOnClickListener { updateEnvironment(Environment.PROD.name) }

        binding.stage.setOnClickListener { updateEnvironment(Environment.STAGE.name) }

        binding.qa.setOnClickListener { updateEnvironment(Environment.QA.name) }

        // Init switch states.
        val testProps =
            getSharedPreferences(getString(R.string.test_properties_prefs), Context.MODE_PRIVATE)?.run {
                getBoolean(getString(R.string.test_properties), false)
            } ?: false
        binding.testProperties.apply {
            isChecked = testProps
        }

        // The listener receives the activity, and updateTestProperties writes the same file and
        // key that were read above.
        binding.testProperties.setOnCheckedChangeListener(TestPropertiesToggleListener(this))

        val analytics =
            getSharedPreferences(getString(R.string.analytics_toasts_prefs), Context.MODE_PRIVATE)?.run {
                getBoolean(getString(R.string.analytics_toasts), false)
            } ?: false
        binding.analytics.apply {
            isChecked = analytics
        }

        // Receives the same file and key names used to read the initial state.
        binding.analytics.setOnCheckedChangeListener(
            PrefsToggleListener(this, getString(R.string.analytics_toasts_prefs),
                getString(R.string.analytics_toasts)))
    }

    /**
     * Order matters: the session is cleared and the relaunch is requested before the process
     * exits.
     */
    fun restartApp() {
        // Clear user session.
        userManagement.clearSession()
        // Relaunch the app from its launch intent.
        baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName).run {
            // The safe calls skip the flags when the package has no launch intent.
            this?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(this)
        }
        // Ends this process, so nothing held in its memory, including the Koin container, carries
        // over to the relaunched app.
        exitProcess(0)
    }

    fun toast(text: String) = AlertDisplay.show(this, text)

    /**
     * Cancel is handled by DebugMenuClickListener, and the expression's value is the result of
     * show().
     */
    fun updateEnvironment(environment: String) = AlertDialog.Builder(this)
        .setTitle("Change Environment")
        .setMessage("This will require an app restart")
        .setPositiveButton("Restart", EnvironmentChangeListener(this, environment))
        .setNegativeButton("Cancel", DebugMenuClickListener(this))
        .create()
        .show()

    /**
     * commit writes synchronously and its Boolean success result is what this function returns.
     */
    fun updateTestProperties(isTestProps: Boolean) =
        getSharedPreferences(getString(R.string.test_properties_prefs),
            Context.MODE_PRIVATE).edit().putBoolean(getString(R.string.test_properties),
            isTestProps).commit()

    /**
     * A missing value falls back to "PROD". The stored name must match an Environment constant
     * exactly because of valueOf; for example, "QA" checks R.id.qa.
     */
    fun checkEnvironmentRadio() {
        val env = getSharedPreferences("environment_prefs", Context.MODE_PRIVATE)
            .getString("environment", "PROD")

        when (Environment.valueOf(env ?: "")) {
            Environment.DEV -> binding.environmentGroup.check(R.id.dev)
            Environment.STAGE -> binding.environmentGroup.check(R.id.stage)
            Environment.QA -> binding.environmentGroup.check(R.id.qa)
            Environment.PROD -> binding.environmentGroup.check(R.id.prod)
        }
    }

    fun showFpsCounter(view: View) {
    }

    /**
     * Uses the default threshold of 10 and no expiredTokenThreshold.
     */
    fun generateShortTTLAccessToken(view: View) {
        requestAccessToken(this)
    }

    /**
     * Keeps threshold at 10 and sets expiredTokenThreshold to 20.
     */
    fun generateShortTTLTokens(view: View) {
        requestAccessToken(this, expiredTokenThreshold = 20)
    }

    //region Goto Activity.
    fun goToAnimatedNumberViewActivity(view: View) {
        startActivity(Intent(this, AnimatedNumberViewTestActivity::class.java))
    }

    fun goToCompositeGraphTestActivity(view: View) {
        startActivity(Intent(this, CompositeChartTestActivity::class.java))
    }

    fun goToDiffAdapterTestActivity(view: View) {
        startActivity(Intent(this, DiffAdapterTestActivity::class.java))
    }

    fun goToHighlightedSelectorBarTestActivity(view: View) {
        startActivity(Intent(this, HighlightedSelectorBarTestActivity::class.java))
    }

    fun goToPieChartActivity(view: View) {
        startActivity(Intent(this, PieChartTestActivity::class.java))
    }

    /**
     * Uses PropertyDetailsActivity's own intent factory with a fixed argument instead of a plain
     * Intent.
     */
    fun goToPropertyDetailsTestActivity(view: View) {
        startActivity(PropertyDetailsActivity.createIntent(this, 99373514))
    }

    fun goToTabBarTestActivity(view: View) {
        startActivity(Intent(this, TabBarTestActivity::class.java))
    }
    //endregion
}
