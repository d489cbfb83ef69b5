/*
 * Shows crime statistics for one address in two widgets, county and national, with a tab bar that
 * picks the category. onCreate builds the view model from the "addressId" argument. onCreateView
 * inflates the binding, and onViewCreated then wires the learn-more link and the tabs. Each
 * onResume subscribes the widgets and the no-data state to the view model's streams, and onPause
 * and onStop drop those subscriptions. The tab lambdas pass 0, 1 or 2 to updateCrimeStats,
 * matching "All", "Property Crime" and "Violent Crime".
 */
package app.crime

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding2.PropertyCrimeDetailsBinding
import app.rx.disposedBy
import app.rx.observeOnMain
import app.ui.ChatBubblePopup
import tabs.selector.TabSelectorModel
import tabs.selector.tab.TabViewModel
import com.veldavan.veldavan.R
import io.reactivex.disposables.CompositeDisposable

class CrimeFragment : Fragment() {
  companion object

  internal lateinit var binding: PropertyCrimeDetailsBinding
  private val disposables = CompositeDisposable()
  private lateinit var viewModel: CrimeViewModel
  /**
   * The tab lambdas read viewModel only when they are invoked, so building them before onCreate
   * assigns viewModel is fine.
   */
  private val tabAdapter = TabSelectorModel.create(listOf(
    TabViewModel("All") { viewModel.updateCrimeStats(0) },
    TabViewModel("Property Crime") {
      viewModel.updateCrimeStats(1)
    },
    TabViewModel("Violent Crime") {
      viewModel.updateCrimeStats(2)
    }
  ))

  override fun onStop() {
    super.onStop()
    // clear() disposes the subscriptions but leaves the container reusable, so the next onResume
    // can add to it again; dispose() would reject later additions.
    disposables.clear()
  }

  override fun onPause() {
    super.onPause()
    disposables.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // OR-ing with the existing flags keeps any current paint flags and adds the underline.
    binding.txtTopLearnMore.paintFlags = binding.txtTopLearnMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.txtTopLearnMore.setOnClickListener {
      val title = this.binding.txtTopLearnMore.context.getString(R.string.property_details_learn_more_header)
      val description = this.binding.txtTopLearnMore.context.getString(R.string.property_details_crime_learn_more_message)
      ChatBubblePopup.create(it, title, description)
    }
    // Selecting index 0 picks the "All" tab, whose lambda requests stats with category 0.
    binding.tabBarView.bind(tabAdapter)
    // Start on the first tab
    tabAdapter.selection.selectAt(0)
  }

  override fun onResume() {
    super.onResume()
    // Each subscription is added to disposables, so a pause clears it and the next resume starts a
    // fresh set without duplicates.
    viewModel.countyStatSubject.observeOnMain().subscribe { binding.countyCrimeWidget.setInfo(it) }
      .disposedBy(disposables)

    viewModel.nationalStatSubject.observeOnMain().subscribe { binding.nationalCrimeWidget.setInfo(it) }
      .disposedBy(disposables)

    // A true emission swaps the data views for the error text (see ErrorStateObserver).
    viewModel.noDataObservable.observeOnMain()
      .subscribe(ErrorStateObserver(this))
      .disposedBy(disposables)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      val addressId = it.getLong("addressId")
      // ViewModelProviders returns the same instance for this fragment across configuration
      // changes, and the factory is only used when a new one is needed.
      viewModel = ViewModelProviders.of(this, CrimeViewModel.CrimeViewModelFactory(addressId)).get(CrimeViewModel::class.java)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // attachToRoot is false because the fragment manager attaches the returned root itself.
    binding = PropertyCrimeDetailsBinding.inflate(inflater, container, false)
    return binding.root
  }
}
