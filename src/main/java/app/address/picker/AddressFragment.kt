/*
 * Shows a questionnaire as a RecyclerView list driven by a HomeOwnerQuestionnaireViewModel built
 * from the fragment's "homeId" and "addressId" arguments. onCreate builds the view model and keeps
 * a weak handle to a parent fragment that implements NavigationListener. onCreateView binds the
 * layout to that view model, and onViewCreated attaches the adapter. Between onStart and onStop
 * the fragment listens to the view model on the main thread: item lists go through ListConsumer
 * into the adapter, and success, failure and close events pop this fragment off the parent's back
 * stack, with the first two also calling the navigator.
 */
package app.address.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.address.picker.add.HeaderView
import app.address.picker.add.HeaderViewModel
import app.address.picker.empty.QuestionView
import app.address.picker.empty.QuestionViewModel
import app.address.picker.footer.FinishView
import app.address.picker.footer.FinishViewModel
import app.address.picker.header.QuestionnaireErrorItem
import app.address.picker.header.QuestionnaireErrorView
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import app.adapter.ListItem
import app.databinding2.HomeOwnerQuestionnaireBinding
import app.homeowner.NavigationListener
import app.rx.disposedBy
import app.rx.observeOnMainObservable
import com.app.mobile.homeOwner.onboarding.questionnaire.HomeOwnerQuestionnaireViewModel
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference

class AddressFragment : Fragment() {

  private var binding: HomeOwnerQuestionnaireBinding? = null

  /**
   * Holds the subscriptions made in onStart; clear in onStop disposes them but leaves the
   * container usable, so each start subscribes afresh without piling up duplicates.
   */
  private val compositeDisposable = CompositeDisposable()
  /**
   * Internal so ListConsumer can push new item lists into it; each delegate pairs an item class
   * with a view class.
   */
  internal var adapter = ItemAdapter(
      listOf(
          ClassMatchDelegate(QuestionnaireErrorItem::class.java, QuestionnaireErrorView::class.java),
          ClassMatchDelegate(FinishViewModel::class.java, FinishView::class.java),
          ClassMatchDelegate(HeaderViewModel::class.java, HeaderView::class.java),
          ClassMatchDelegate(QuestionViewModel::class.java, QuestionView::class.java)
      )
  )

  /**
   * Weak so this fragment does not keep its parent alive; it stays null unless the parent
   * implements NavigationListener, in which case success and failure skip the callback.
   */
  private var navigator: WeakReference<NavigationListener>? = null
  private var viewModel: HomeOwnerQuestionnaireViewModel? = null

  override fun onStart() {
    super.onStart()

    // When viewModel is null because no ids were given, every chain here short-circuits and
    // nothing is subscribed.
    viewModel?.viewModels
        ?.observeOnMainObservable()
        ?.subscribe(
            ListConsumer<List<ListItem>>(this)
        )?.disposedBy(compositeDisposable)

    viewModel?.onSuccess
        ?.observeOnMainObservable()
        ?.subscribe {
          // Verified: leave the questionnaire and show the success dialog
          parentFragmentManager.popBackStack()
          navigator?.get()?.clear()
        }?.disposedBy(compositeDisposable)

    viewModel?.onFailure
        ?.observeOnMainObservable()
        ?.subscribe {
          // Locked out: leave the questionnaire and show the failure dialog
          parentFragmentManager.popBackStack()
          navigator?.get()?.dismiss()
        }?.disposedBy(compositeDisposable)

    viewModel?.shouldClose
        ?.observeOnMainObservable()
        ?.subscribe {
          parentFragmentManager.popBackStack()
        }?.disposedBy(compositeDisposable)

  }

  override fun onStop() {
    super.onStop()
    compositeDisposable.clear()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
    binding?.recyclerView?.adapter = adapter
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    parentFragment
        .let { it as? NavigationListener }
        ?.let(
            fun(navigator: NavigationListener) {
              this.navigator = WeakReference(navigator)
            }
        )
    val arguments = arguments
    val homeId = arguments?.getString("homeId")
    // Bundle.getLong returns 0 for a missing key, so the key check keeps an absent address as
    // null; arguments with only homeId "h" give the factory ("h", null).
    val addressId = arguments?.takeIf { it.containsKey("addressId") }?.getLong("addressId")
    // Without a home or an address there is nothing to load
    if (homeId == null && addressId == null) return
    viewModel = ViewModelProvider(
        this,
        HomeOwnerQuestionnaireViewModel.QuestionnaireViewModelFactory(homeId, addressId)
    )
        .get(HomeOwnerQuestionnaireViewModel::class.java)
  }


  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = HomeOwnerQuestionnaireBinding.inflate(inflater, container, false)
    // onCreate has already run, so this is the view model built there, or null when no ids were
    // passed.
    binding?.questionnaire = viewModel
    return binding?.root
  }

  override fun onDetach() {
    super.onDetach()
    // Drops the parent reference once the fragment is detached from it.
    navigator?.clear()
  }

  companion object
}
