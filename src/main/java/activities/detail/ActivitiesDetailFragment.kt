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
import app.databinding2.FragmentActivitiesDetailBinding
import app.rx.disposedBy
import app.rx.observeOnMainSingle
import app.util.listOfPair
import io.reactivex.disposables.CompositeDisposable

class ActivitiesDetailFragment: Fragment() {

    private lateinit var viewModel: BusinessesViewModel
    private lateinit var binding: FragmentActivitiesDetailBinding
    private val activitiesAdapter = ItemAdapter(
            listOfPair(BusinessItemViewModel::class.java, BusinessListingView::class.java))
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getLong("addressId")?.let {
            viewModel = ViewModelProviders.of(this,
                    BusinessesViewModel.ViewModelFactory(it)).get(BusinessesViewModel::class.java)
        } ?: return
        viewModel.noDataSubject.onNext(false)

        val businesses = viewModel.businessService
        val latitude = viewModel.property?.geoLocation?.latitude
        val longitude = viewModel.property?.geoLocation?.longitude
        val singleSearch = businesses.getBusinesses(latitude, longitude)

        val disposable = singleSearch.observeOnMainSingle().subscribe(BusinessesConsumer(viewModel),
                Function1Consumer(ErrorLogFunction.instance))

        disposable.disposedBy(viewModel.compositeDisposable)
    }

    override fun B0() {
        super.B0()
        viewModel.activitiesViewModels.subscribe {
            binding.recyclerView.m0(0)
            activitiesAdapter.updateItems(it)
        }.disposedBy(disposables)

        viewModel.noDataObservable.subscribe { show ->
            if (show) {
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.noDataView.visibility = View.GONE
            }
        }.disposedBy(disposables)
    }

    override fun E0() {
        super.E0()
        viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsActivitiesClose,
              AnalyticsTracker.EventCategory.PropertyDetails)
    }

    override fun x0() {
        super.x0()
        disposables.e()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentActivitiesDetailBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        viewModel.filters.let { binding.tabBarView.bind(it) }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = activitiesAdapter
        }
        binding.yelpIcon.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://www.yelp.com")
            context?.startActivity(intent)
        }

        return binding.root
    }

    companion object
}
