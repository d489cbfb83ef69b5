/*
 * Shows a list of nearby businesses for an address. onCreate gets a view model keyed by the
 * "addressId" argument and starts a search from the property's coordinates. Results go to a
 * consumer and failures to an error logger plus the no-data flag. Between onResume and onPause the
 * fragment listens to the view model's list and no-data streams. onCreateView reads viewModel, so
 * onCreate must have set it first.
 */
package activities.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.analytics.AnalyticsTracker
import app.databinding2.ActivitiesDetailBinding
import app.rx.disposedBy
import app.rx.observeOnMain
import com.veldavan.veldavan.BR
import app.util.classMatchListOf
import io.reactivex.disposables.CompositeDisposable

class ActivitiesDetailFragment: Fragment() {

    private lateinit var viewModel: BusinessesViewModel
    private lateinit var binding: ActivitiesDetailBinding
    private val activitiesAdapter = ItemAdapter(
            classMatchListOf(BusinessItemViewModel::class.java, BusinessListingView::class.java))
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returns early only when there are no arguments; Bundle.getLong gives 0 when the key is
        // absent.
        arguments?.getLong("addressId")?.let {
            viewModel = ViewModelProviders.of(this,
                    BusinessesViewModel.ViewModelFactory(it)).get(BusinessesViewModel::class.java)
        } ?: return
        // Clears the no-data flag before the search so the empty view stays hidden while loading.
        viewModel.noDataSubject.onNext(false)

        val businesses = viewModel.businessService
        val latitude = viewModel.property?.geoLocation?.latitude
        val longitude = viewModel.property?.geoLocation?.longitude
        val singleSearch = businesses.getBusinesses(latitude, longitude)

        val disposable = singleSearch.observeOnMain().subscribe(BusinessesConsumer(viewModel),
                Function1Consumer<Throwable> { ErrorLogFunction.instance(it); viewModel.noDataSubject.onNext(true) })

        // The search is tied to the view model's disposables, not the fragment's, so onPause does
        // not cancel it.
        disposable.disposedBy(viewModel.compositeDisposable)
    }

    override fun onResume() {
        super.onResume()
        viewModel.activities.subscribe {
            // Jumps to the top so each new list starts at its first item.
            binding.recyclerView.scrollToPosition(0)
            activitiesAdapter.updateItems(it)
        }.disposedBy(disposables)

        viewModel.noData.subscribe { show ->
            if (show) {
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.noDataView.visibility = View.GONE
            }
        }.disposedBy(disposables)
    }

    override fun onStop() {
        super.onStop()
        viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsActivitiesClose,
              AnalyticsTracker.EventCategory.PropertyDetails)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the subscriptions made in onResume, so resuming again does not stack
        // duplicate listeners.
        disposables.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = ActivitiesDetailBinding.inflate(inflater, container, false)
        binding.setVariable(BR.viewModel, viewModel)
        viewModel.getFilters().let { binding.tabBarView.bind(it) }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = activitiesAdapter
        }
        // Opens an external web page in whatever app handles ACTION_VIEW.
        binding.yelpIcon.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.yelp.com")
            context?.startActivity(intent)
        }

        return binding.root
    }

    companion object
}
