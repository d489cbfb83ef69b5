/*
 * Shows the homeowner claim onboarding screen. It binds the inflated layout to a
 * ClaimHomeViewModel and hands itself to ClaimButtonClickListener, which reads this fragment's
 * navigator, viewModel and addressSelectionDisposable fields. The secondary button opens the login
 * screen. onCreate must run before the primary button can be tapped, because it sets the navigator
 * and view model that the listener uses.
 */
package app.core.main.homeowner.claim

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding2.OwnerOnboardingBinding
import app.homeowner.HomeNavigator
import com.veldavan.veldavan.login.LoginActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class ClaimHomeFragment : Fragment() {

    private var binding: OwnerOnboardingBinding? = null

    companion object {}
    internal var viewModel: ClaimHomeViewModel? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    internal var navigator: WeakReference<HomeNavigator>? = null
    internal var addressSelectionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is set only when the parent fragment implements HomeNavigator. Otherwise
        // it stays null, and a selected address leads nowhere. It is held weakly and cleared in
        // onDetach.
        if (parentFragment is HomeNavigator) navigator = WeakReference(parentFragment as HomeNavigator)
        viewModel = ViewModelProvider(this).get(ClaimHomeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OwnerOnboardingBinding.inflate(inflater, container, false)
        // Binding the view model as item lets the layout read its values.
        binding?.item = viewModel
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { it ->
            it.primaryButton?.let { it ->
                it.setOnClickListener(ClaimButtonClickListener(this))
            }
        }
        binding?.let { it ->
            it.secondaryButton?.let { it ->
                it.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(requireContext(), LoginActivity::class.java)
                        // REORDER_TO_FRONT brings a LoginActivity already in the task to the front
                        // instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        intent.putExtra("loginState", 1)
                        this@ClaimHomeFragment.startActivity(intent)
                    }
                })
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        navigator?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // clear disposes everything held but keeps the CompositeDisposable usable, so
        // subscriptions can be added again after a later start.
        disposables.clear()
    }


}
