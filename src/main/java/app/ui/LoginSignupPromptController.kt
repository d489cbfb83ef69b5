/*
 * Fragment that shows a login or signup prompt whose title, subtitle and icon depend on a
 * configuration type read from its arguments in onCreate. onCreateView inflates the prompt layout.
 * onViewCreated fills it for the chosen type and attaches a click listener to each button. Each
 * listener opens LoginActivity with a loginState extra of 0 for login or 1 for signup, then logs
 * an analytics event for that type under the Alert category.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsTracker
import app.analytics.AnalyticsUtility
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import org.koin.core.KoinComponent

class LoginSignupPromptController : Fragment(), KoinComponent {

    //region Static Factory

    companion object {



    }

    //region Types

    enum class ConfigurationType {

        Watchlist,
        Alerts,
        Profile

    }

    /**
     * A which of 0 means the login button, and any other value takes the signup path. The listener
     * holds the controller so it can read the controller's private configuration type and
     * analytics utility.
     */
    private class LoginSignupClickListener(private val which: Int, private val controller: LoginSignupPromptController) : View.OnClickListener {

        override fun onClick(v: View?) {

            // The category is Alert for every configuration type; only the event name varies.
            val eventCategory = AnalyticsTracker.EventCategory.Alert

            if(which == 0) {

                val i = Intent(controller.context, LoginActivity::class.java)
                // REORDER_TO_FRONT brings an already running LoginActivity to the front instead of
                // stacking another instance.
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // The loginState extra is 0 on this path and 1 on the signup path.
                i.putExtra("loginState", 0)
                controller.startActivity(i)

                val eventName: AnalyticsTracker.EventName
                val config = controller.configurationType
                // The when covers every enum value, so a new ConfigurationType will not compile
                // until it is given a login event here.
                eventName = when (config) {
                    ConfigurationType.Watchlist -> AnalyticsTracker.EventName.ClickWatchlistLogin
                    ConfigurationType.Alerts -> AnalyticsTracker.EventName.ClickAlertLogin
                    ConfigurationType.Profile -> AnalyticsTracker.EventName.ClickProfileLogin
                }
                controller.analyticsUtility.logEvent(eventName, eventCategory)

            } else {

                val i = Intent(controller.context, LoginActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                i.putExtra("loginState", 1)
                controller.startActivity(i)

                val eventName: AnalyticsTracker.EventName
                val config = controller.configurationType
                // This is the same mapping as the login path but with signup event names; for
                // example, Alerts gives ClickAlertSignup.
                eventName = when (config) {
                    ConfigurationType.Watchlist -> AnalyticsTracker.EventName.ClickWatchlistSignup
                    ConfigurationType.Alerts -> AnalyticsTracker.EventName.ClickAlertSignup
                    ConfigurationType.Profile -> AnalyticsTracker.EventName.ClickProfileSignup
                }
                controller.analyticsUtility.logEvent(eventName, eventCategory)

            }

        }

    }

    //endregion

    //endregion

    //region Properties

    private val analyticsUtility: AnalyticsUtility by lazy {

        // Resolved from Koin on first use, which happens only when a prompt button is clicked.
        getKoin().get<AnalyticsUtility>()

    }

    /**
     * Profile is used when the fragment has no arguments.
     */
    private var configurationType = ConfigurationType.Profile


    //endregion

    //region Methods

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // If the caller supplied an initial configuration
        if(arguments != null) {

            // When arguments are present they must hold a ConfigurationType under
            // configurationType, because a missing or differently typed value makes this cast
            // throw.
            configurationType = arguments!!.getSerializable("configurationType") as ConfigurationType

        }

    }

    /**
     * Runs after onCreateView, so the layout's views exist and configurationType has already been
     * set in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Configure the "prompt box" based on the context of the caller
        when(configurationType) {

            ConfigurationType.Watchlist -> {

                // Prompt for watchlist
                view.findViewById<TextView>(R.id.lblPromptTitle).text = context?.getText(R.string.prompt_watchlist_title)
                view.findViewById<TextView>(R.id.lblPromptSubtitle).text = context?.getText(R.string.prompt_watchlist_subtitle)
                view.findViewById<ImageView>(R.id.imgPromptTopIcon).setImageDrawable(context?.getDrawable(R.drawable.ic_saved_circle_icon))

            }

            ConfigurationType.Alerts -> {

                // Prompt for alerts
                view.findViewById<TextView>(R.id.lblPromptTitle).text = context?.getText(R.string.prompt_alerts_title)
                view.findViewById<TextView>(R.id.lblPromptSubtitle).text = context?.getText(R.string.prompt_alerts_subtitle)
                view.findViewById<ImageView>(R.id.imgPromptTopIcon).setImageDrawable(context?.getDrawable(R.drawable.ic_alerts_circle_icon))

            }

            ConfigurationType.Profile -> {

                // Prompt for profile
                view.findViewById<TextView>(R.id.lblPromptTitle).text = context?.getText(R.string.prompt_profile_title)
                view.findViewById<TextView>(R.id.lblPromptSubtitle).text = context?.getText(R.string.prompt_profile_subtitle)
                view.findViewById<ImageView>(R.id.imgPromptTopIcon).setImageDrawable(context?.getDrawable(R.drawable.ic_profile))

            }

        }

        // Wire the button click listeners to the appropriate prompt
        view.findViewById<Button>(R.id.btnLoginPrompt).setOnClickListener(LoginSignupClickListener(0, this))
        view.findViewById<Button>(R.id.btnSignupPrompt).setOnClickListener(LoginSignupClickListener(1, this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.layout_login_prompt, container, false)

    }

    //endregion

}
