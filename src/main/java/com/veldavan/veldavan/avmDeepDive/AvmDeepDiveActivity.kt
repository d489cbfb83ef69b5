/*
 * Builds the screen that shows one property's valuation factors as tabs and swaps the fragment for
 * the chosen tab. onCreate clears any fragments the manager already holds, gets a
 * DeepDiveTabsPresenter and subscribes three consumers to its line chart, pie chart and location
 * streams, each given this activity. It then loads the property by the id in the intent, pairs
 * each regression with the factor of the same kind to build tab models, and selects the tab whose
 * id matches the requested factor. onSelect and showFragment keep one fragment per key in a cache
 * and hide and show them in a single container. onDestroy ends the subscriptions and drops the
 * cache.
 */
package com.veldavan.veldavan.avmDeepDive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.listing.details.PropertyDetailsFormatter
import app.databinding2.CardTabBarBinding
import app.deepdive.DeepDiveTabsPresenter
import app.deepdive.LineChartSelectConsumer
import app.deepdive.LineChartTabOpenAction
import app.deepdive.LineChartTabReselectAction
import app.deepdive.LineChartTabRetapAction
import app.deepdive.LineChartTabSelectAction
import app.deepdive.LineChartTabShowAction
import app.deepdive.LocationSelectConsumer
import app.deepdive.PieChartSelectConsumer
import app.deepdive.PieChartTabReselectAction
import app.deepdive.PieChartTabSelectAction
import app.deepdive.ThisHomeData
import app.linechart.LineChartDeepDiveModel
import app.avm.piechartdeepdive.PieChartDeepDiveModel
import app.ui.tabs2.TabsViewModel
import app.ui.tabs.tab.TabModel
import app.property.lookup.CachedPropertyRepository
import com.veldavan.dal.network.services.propertyService.models.AvmFactor
import com.veldavan.dal.network.services.propertyService.models.LineGraphRegression
import com.veldavan.dal.network.services.propertyService.models.PieGraphRegression
import com.veldavan.veldavan.R
import app.rx.disposedBy
import app.ui.util.propertyCoordinate
import io.reactivex.disposables.CompositeDisposable
import java.util.Date
import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.inject
import timber.log.Timber

class AvmDeepDiveActivity : AppCompatActivity(), KoinComponent {

    companion object {

        /**
         * Intent extra keys shared by createIntent and onCreate.
         */
        private const val ADDRESS_ID_EXTRA = "addressId"
        private const val AVM_ID_EXTRA = "defaultAvm"
        /**
         * The defaultAvm value is matched against tab ids in onCreate, such as
         * "BedroomsAvmFactor", to pick the tab that opens first.
         */
        fun createIntent(
            activity: Context,
            addressId: Long,
            defaultAvm: String = "LocationAvmFactor"
        ): Intent {
            return Intent(activity, AvmDeepDiveActivity::class.java).apply {
                putExtra(ADDRESS_ID_EXTRA, addressId)
                putExtra(AVM_ID_EXTRA, defaultAvm)
            }
        }
    }

    /**
     * Holds the presenter and property subscriptions so onDestroy can end them together.
     */
    val compositeDisposable = CompositeDisposable()
    private lateinit var binding: CardTabBarBinding
    private val propertyFactory by inject<CachedPropertyRepository>()
    private lateinit var viewModel: DeepDiveTabsPresenter
    /**
     * Maps each key given to onSelect to its fragment, so a fragment is created once and reused
     * while it stays hidden in the container.
     */
    private var fragmentCache: HashMap<Any, Fragment> = hashMapOf()
    /**
     * The fragment now visible in the container; it stays null until the first showFragment, which
     * then adds without hiding anything.
     */
    var currentFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing null with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // A new instance starts with an empty cache and a null currentFragment, so fragments
        // already in the manager are removed to keep the container in step with that state.
        supportFragmentManager.fragments.forEach { supportFragmentManager.beginTransaction().remove(it).commit() }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_avm_deep_dive)
        // Taken from ViewModelProvider, so the presenter outlives a configuration change, while
        // these subscriptions belong to this instance only.
        viewModel = ViewModelProvider(this).get(DeepDiveTabsPresenter::class.java)
        viewModel.lineChartObservable
            .subscribe(LineChartSelectConsumer(this))
            .disposedBy(compositeDisposable)
        viewModel.pieChartObservable
            .subscribe(PieChartSelectConsumer(this))
            .disposedBy(compositeDisposable)
        viewModel.locationObservable
            .subscribe(LocationSelectConsumer(this))
            .disposedBy(compositeDisposable)
        // -1 marks a missing extra; then no lookup runs and no tabs are built.
        val addressId = intent.getLongExtra(ADDRESS_ID_EXTRA, -1L)
        // May be null when the extra is missing; it then matches none of the string ids set below,
        // so the first tab is chosen.
        val defaultAvm = intent.getStringExtra(AVM_ID_EXTRA)
        if (addressId != -1L) {
            // The inject delegate resolves the repository on first use here; errors are only
            // logged.
            propertyFactory.findById(addressId)
                .subscribe({ property ->
                    var listDate:Date? = null
                    // Only listed properties pass a list date, so off-market homes give
                    // ThisHomeData null.
                    if(property.isOnMarket) {
                        listDate = property.listDate
                    }
                    // Street and city lines fall back to empty strings, while bedrooms, bathrooms
                    // and area may stay null.
                    val thisHome = ThisHomeData(
                        property.address.streetAddress ?: "",
                        PropertyDetailsFormatter.formatCityStateZip(property.address) ?: "",
                        property.livingSpace?.bedrooms?.count,
                        property.livingSpace?.bathrooms?.summaryCount,
                        property.livingSpace?.livingArea,
                        listDate
                    )
                    val avmTabs:MutableList<TabModel> = ArrayList()
                    // Each factor is sorted into its own typed variable so the regression loop can
                    // pair it by kind.
                    val graphs = property.avmFactors
                    var locationFactor:AvmFactor.LocationAvmFactor? = null
                    var livingAreaFactor:AvmFactor.LivingAreaAvmFactor? = null
                    var lotSizeFactor:AvmFactor.LotSizeAvmFactor? = null
                    var basementFactor:AvmFactor.BasementAvmFactor? = null
                    var bedroomsFactor:AvmFactor.BedroomsAvmFactor? = null
                    var poolFactor:AvmFactor.PoolAvmFactor? = null
                    var bathroomsFactor:AvmFactor.BathroomsAvmFactor? = null
                    var ageFactor:AvmFactor.AgeAvmFactor? = null
                    if (graphs != null) {
                        // If a subtype appears more than once, the last one wins; subtypes not
                        // listed here are ignored.
                        for (factor in graphs) {
                            when(factor) {
                                is AvmFactor.BedroomsAvmFactor -> {
                                    bedroomsFactor = factor
                                }
                                is AvmFactor.BathroomsAvmFactor -> {
                                    bathroomsFactor = factor
                                }
                                is AvmFactor.BasementAvmFactor -> {
                                    basementFactor = factor
                                }
                                is AvmFactor.PoolAvmFactor -> {
                                    poolFactor = factor
                                }
                                is AvmFactor.LivingAreaAvmFactor -> {
                                    livingAreaFactor = factor
                                }
                                is AvmFactor.LotSizeAvmFactor -> {
                                    lotSizeFactor = factor
                                }
                                is AvmFactor.AgeAvmFactor -> {
                                    ageFactor = factor
                                }
                                is AvmFactor.LocationAvmFactor -> {
                                    locationFactor = factor
                                }
                            }
                        }
                    }
                    val regressions = property.regressions
                    // Without regressions only the location tab can be shown
                    if(regressions == null) {
                        // The location factor may be null here, since no check is made before
                        // building this tab.
                        avmTabs.add(viewModel.createLocationTab(locationFactor, property.propertyCoordinate))
                    } else if(regressions.isEmpty()) {
                        avmTabs.add(viewModel.createLocationTab(locationFactor, property.propertyCoordinate))
                    }
                    else {
                        // Tabs are added in the order of the regressions, so that order sets the
                        // tab order; an unknown typeName adds nothing.
                        regressions.forEach {
                            when(it.typeName) {
                                "LivingAreaRegression" -> {
                                    // A regression with no matching factor gives no tab.
                                    if(livingAreaFactor != null) {
                                        // The cast assumes a regression named this way is a
                                        // LineGraphRegression.
                                        val model = LineChartDeepDiveModel.createLivingAreaModel(it as LineGraphRegression, livingAreaFactor, thisHome)
                                        avmTabs.add(TabModel("LivingAreaAvmFactor", model.tabName, R.drawable.ic_avm_home, LineChartTabOpenAction(viewModel, model)))
                                    }
                                }
                                "LotSizeRegression" -> {

                                    if(lotSizeFactor != null) {
                                        val model = LineChartDeepDiveModel.createLotSizeModel(it as LineGraphRegression, lotSizeFactor, thisHome)
                                        avmTabs.add(TabModel("LotSizeAvmFactor", model.tabName, R.drawable.ic_avm_size, LineChartTabShowAction(viewModel, model)))
                                    }
                                }
                                "BasementRegression" -> {
                                    if(basementFactor != null) {
                                        // Basement and pool regressions are cast to
                                        // PieGraphRegression and get pie chart models.
                                        val model = PieChartDeepDiveModel.createBasement(it as PieGraphRegression, basementFactor, thisHome)
                                        avmTabs.add(TabModel("BasementAvmFactor", model.tabName, R.drawable.ic_avm_basement, PieChartTabSelectAction(viewModel, model)))
                                    }
                                }
                                "LocationRegression" -> {
                                    // Unlike the other cases, the location tab is added whether or
                                    // not a location factor was found.
                                    avmTabs.add(viewModel.createLocationTab(locationFactor, property.propertyCoordinate))
                                }
                                "BedroomsRegression" -> {
                                    if(bedroomsFactor != null) {
                                        val model = LineChartDeepDiveModel.createBedroomsModel(it as LineGraphRegression, bedroomsFactor, thisHome)
                                        avmTabs.add(TabModel("BedroomsAvmFactor", model.tabName, R.drawable.ic_avm_bed, LineChartTabRetapAction(viewModel, model)))
                                    }
                                }
                                "PoolRegression" -> {
                                    if(poolFactor != null) {
                                        val model = PieChartDeepDiveModel.createPool(it as PieGraphRegression, poolFactor, thisHome)
                                        avmTabs.add(TabModel("PoolAvmFactor", model.tabName, R.drawable.ic_avm_pool, PieChartTabReselectAction(viewModel, model)))
                                    }
                                }
                                "BathroomsRegression" -> {
                                    if(bathroomsFactor != null) {
                                        val model = LineChartDeepDiveModel.createBathroomsModel(it as LineGraphRegression, bathroomsFactor, thisHome)
                                        avmTabs.add(TabModel("BathroomsAvmFactor", model.tabName, R.drawable.ic_avm_bath, LineChartTabReselectAction(viewModel, model)))
                                    }
                                }
                                "AgeRegression" -> {
                                    if(ageFactor != null) {
                                        val model = LineChartDeepDiveModel.createAgeModel(it as LineGraphRegression, ageFactor, thisHome)
                                        avmTabs.add(TabModel("AgeAvmFactor", model.tabName, R.drawable.ic_avm_age, LineChartTabSelectAction(viewModel, model)))
                                    }
                                }
                            }
                        }
                    }

                    // Stored on the presenter before selecting, since the selection below goes
                    // through viewModel.tabAdapter.
                    val tabModel = TabsViewModel(avmTabs)
                    viewModel.tabAdapter = tabModel

                    // Position of the tab requested by the caller, -1 if it is not among the tabs
                    val index = tabModel.tabs?.indexOfFirst {
                        it.id == defaultAvm
                    } ?: 0

                    // Both -1 and 0 select the first tab; for example with tabs
                    // [LivingAreaAvmFactor, BedroomsAvmFactor] and defaultAvm "BedroomsAvmFactor",
                    // index is 1 and selectAt(1) runs.
                    if(index <= 0) {
                        viewModel.tabAdapter?.selectModel?.selectAt(0)
                    } else {
                        viewModel.tabAdapter?.selectModel?.selectAt(index)
                    }
                    // The tab bar is bound after the selection is set.
                    viewModel.tabAdapter?.let { binding.tabBar.bind(it) }

                }, { Timber.e(it) }).disposedBy(compositeDisposable)
        }
        // Logged on every onCreate, including when no address id was passed.
        viewModel.analyticsUtility.logEvent(AnalyticsTracker.EventName.ClickPropDetailsDive, AnalyticsTracker.EventCategory.PropertyDetails)
    }

    // Shows the cached fragment for the key, or creates, caches and adds a new one
    fun onSelect(key: Any, createFragment: () -> Fragment) {
        // A cache hit reuses a fragment already added to the container, so it is only shown; a
        // miss builds it through createFragment once.
        if (fragmentCache.containsKey(key)) {
            fragmentCache[key]?.let { fragment ->
                showFragment(fragment, false)
            }
        } else {
            val fragment = createFragment()
            fragmentCache[key] = fragment
            showFragment(fragment, true)
        }
    }

    /**
     * Despite its name, addToBackstack only chooses between adding a new fragment (true) and
     * showing one already added (false); no back stack entry is made.
     */
    fun showFragment(newFragment: Fragment, addToBackstack: Boolean) {
        // First fragment: nothing to hide, so it is added directly.
        if(currentFragment == null) {
            currentFragment = newFragment
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, newFragment)
                .commit()
            return
        } else {
            // Hiding instead of removing keeps the old fragment and its state in the container for
            // a later show.
            val transaction = supportFragmentManager.beginTransaction()
                .hide(currentFragment!!)
            if (addToBackstack) {
                transaction.add(R.id.fragmentContainer, newFragment)
            }
            else {
                transaction.show(newFragment)
            }
            transaction.commit()
            // Updated after the commit so the next call hides this fragment.
            currentFragment = newFragment
        }
    }

    /**
     * Supplies the global Koin context that the inject delegate above reads from.
     */
    override fun getKoin(): Koin = KoinContextHandler.get()

    override fun onDestroy() {
        // clear disposes every subscription while leaving the container usable.
        compositeDisposable.clear()
        // Drops the references to hidden fragments held by this instance.
        fragmentCache.clear()
        super.onDestroy()
    }
}
