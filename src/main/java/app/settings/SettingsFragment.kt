package app.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginMode
import app.rx.disposedBy
import app.ui.alert.AlertPresenter
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.veldavan.veldavan.R
import com.veldavan.veldavan.login.LoginActivity
import com.veldavan.veldavan.debug.DebugActivity
import com.veldavan.veldavan.profile.EditProfileActivity
import io.reactivex.disposables.CompositeDisposable
import unnamed.UrlOrErrorConsumer

/**
 * The Settings tab: the list [SettingsViewModel] builds for the login state (profile, general settings,
 * about links, version, sign out), and what its items ask for: opening a link, the login or sign-up
 * screen, the app's page in the system settings (location and notification permissions), or the software
 * acknowledgements (play-services-oss-licenses' list of the app's libraries).
 */
class SettingsFragment : Fragment() {

    private lateinit var viewModel: SettingsViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)

        view.findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = viewModel.adapter
        }

        viewModel.urlObservable.subscribe(UrlOrErrorConsumer(0, this)).disposedBy(disposables)
        viewModel.errorObservable.subscribe(UrlOrErrorConsumer(1, this)).disposedBy(disposables)
        viewModel.loginObservable.subscribe { mode -> openLogin(mode) }.disposedBy(disposables)
        viewModel.settingsObservable.subscribe { openAppSettings() }.disposedBy(disposables)
        viewModel.editProfileObservable.subscribe { openEditProfile() }.disposedBy(disposables)
        viewModel.softwareAcknowledgementsObservable
            .subscribe { startActivity(Intent(context, OssLicensesMenuActivity::class.java)) }.disposedBy(disposables)
        viewModel.debugObservable.subscribe { startActivity(Intent(context, DebugActivity::class.java)) }.disposedBy(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    fun navigateToUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun showErrorMessage(message: String) {
        context?.let { AlertPresenter.show(it, message) }
    }

    // LoginActivity reads "loginState": 0 opens the login screen, 1 the sign-up screen
    private fun openLogin(mode: LoginMode) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.putExtra("loginState", if (mode == LoginMode.Signup) 1 else 0)
        startActivity(intent)
    }

    // The profile row's "Edit": EditProfileActivity shows the edit-profile form
    private fun openEditProfile() {
        startActivity(Intent(context, EditProfileActivity::class.java))
    }

    private fun openAppSettings() {
        val context = context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        startActivity(intent)
    }
}
