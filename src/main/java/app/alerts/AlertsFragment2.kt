/*
 * Hosts the alerts tab and swaps the child fragment in its container to follow the login status
 * stream. Logged-in users get an AlertsFragment, while logged-out users and any stream error get a
 * login/signup prompt set up for alerts. Each branch looks for an existing child by tag, then by
 * container id, and replaces it only when the found fragment has the wrong type, so repeated
 * emissions keep the current child. The subscription lives with the view and is cleared in
 * onDestroyView. refresh reuses the remembered AlertsFragment to observe and sync again.
 */
package app.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.home.tabs.Refreshable
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import app.ui.LoginSignupPromptController
import app.auth.session.LoginStatusService as LoginStatusManager
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

class AlertsFragment2 : Fragment(), KoinComponent, Refreshable {

  private val loginStatusManager: LoginStatusManager by inject()
  private val compositeDisposable = CompositeDisposable()
  private var alertsFragment: AlertsFragment? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_alerts, container, false)

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    loginStatusManager.loginStatusStream()
      .observeOnMainObservable()
      .subscribe(
        {
          if (it.isLoggedIn) {
            val manager = childFragmentManager
            val clsName = AlertsFragment::class.java.name
            // Falling back to the container lookup catches whatever currently fills the container,
            // even if it was added under another tag.
            var f = manager.findFragmentByTag(clsName) ?: manager.findFragmentById(
                R.id.fragment_container
            )

            if (f !is AlertsFragment) {
              f = AlertsFragment()
              // allowStateLoss lets this commit go through even when the emission arrives after
              // state was saved. The prompt branches commit without it.
              manager.commit(allowStateLoss = true) {
                replace(R.id.fragment_container, f, clsName)
              }
            }

            // Kept so refresh can reach the list fragment.
            f.let { alertsFragment = it as AlertsFragment }

          } else {
            val manager = childFragmentManager
            val clsName = LoginSignupPromptController::class.java.name
            var f = manager.findFragmentByTag(clsName) ?: manager.findFragmentById(R.id.fragment_container)
            if (f !is LoginSignupPromptController) {
              f = LoginSignupPromptController().apply {
                arguments = Bundle().apply {
                  putSerializable("configurationType", LoginSignupPromptController.ConfigurationType.Alerts)
                }
              }
              manager.commit {
                replace(R.id.fragment_container, f, clsName)
              }
            }
          }
        },
        {
          // A failed status stream falls back to the same prompt shown to a logged-out user.
          Timber.e(it)
          val manager = childFragmentManager
          val clsName = LoginSignupPromptController::class.java.name
          var f = manager.findFragmentByTag(clsName) ?: manager.findFragmentById(R.id.fragment_container)
          if (f !is LoginSignupPromptController) {
            f = LoginSignupPromptController().apply {
              arguments = Bundle().apply {
                putSerializable("configurationType", LoginSignupPromptController.ConfigurationType.Alerts)
              }
            }
            manager.commit {
              replace(R.id.fragment_container, f, clsName)
            }
          }
        }
      )
      .disposedBy(compositeDisposable)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // clear disposes the subscription but leaves the container usable, so the next view can
    // subscribe again in onViewCreated.
    compositeDisposable.clear()
  }

  override fun refresh() {
    alertsFragment?.let { fragment ->
      if (fragment.view == null) return
      fragment.viewModel?.let { viewModel ->
        fragment.observeAlerts()
        // false leaves shown system notifications in place and passes no callback.
        viewModel.syncAlerts(false, fragment.view?.context)
      }
    }
  }
}
