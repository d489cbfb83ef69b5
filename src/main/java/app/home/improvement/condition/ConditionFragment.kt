/*
 * Shows a home improvement detail screen as a list for the home named by the "homeId" argument.
 * onCreate gets the view model, builds an adapter that pairs each item class with a view, and
 * postpones the enter transition. onCreateView inflates the binding, attaches that adapter and
 * sets the shared-element transition names. onViewCreated then fetches the property through the
 * view model's repository, maps it into item view models, fills the adapter and resumes the
 * transition. The subscription is disposed through the fragment's compositeDisposable.
 */
package app.home.improvement.condition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.adapter.ItemAdapter
import app.adapter.ClassMatchDelegate
import c.a.a.e0.item.IdItem
import c.a.a.e0.item.ItemView
import app.databinding2.HomeImprovementDetailBinding
import app.fragment.BaseDelegateFragment
import app.fragment.FragmentDelegate
import app.home.improvement.condition2.ImprovementConditionView
import app.home.improvement.condition2.ImprovementConditionViewModel
import app.home.improvement.gla.HomeImprovementView
import app.home.improvement.gla.ImprovementViewModel
import app.home.improvement.item.SelectableItem
import app.ui.home.condition.notselected.HomeConditionNotSelectedModel
import app.ui.home.condition.notselected.HomeConditionNotSelectedView
import app.ui.home.improvement.subheader.HomeImprovementSubHeaderModel
import app.ui.home.improvement.subheader.HomeImprovementSubHeaderView
import app.home.improvement.value.HomeValueHeaderView
import app.home.improvement.value.HomeValueItem
import app.homeowner.dashboard.ScrollToTopPresenter
import app.ui.util.loadResource
import app.ui.util.onPreRender
import app.rx.disposedBy
import com.veldavan.veldavan.homeOwner.dashboard.homeImprovement.detail.adjustedValue.HomeImprovementAdjustedValueView
import timber.log.Timber

class ConditionFragment : BaseDelegateFragment<FragmentDelegate>() {
    private var binding: HomeImprovementDetailBinding? = null
    /**
     * Obtained in onCreate through ViewModelProviders scoped to this fragment, so the same
     * instance is returned across configuration changes.
     */
    private var viewModel: HomeImprovementDetailViewModel? = null
    private var adapter: ItemAdapter? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(HomeImprovementDetailViewModel::class.java)

        // Each ClassMatchDelegate pairs an item class with the view class used to draw it, and
        // items later given to replaceItems are drawn through these pairs.
        adapter = ItemAdapter(listOf(
                ClassMatchDelegate(HomeValueItem::class.java, HomeValueHeaderView::class.java),
                ClassMatchDelegate(SelectableItem::class.java, HomeImprovementAdjustedValueView::class.java),
                ClassMatchDelegate(ImprovementConditionViewModel::class.java, ImprovementConditionView::class.java),
                ClassMatchDelegate(ImprovementViewModel::class.java, HomeImprovementView::class.java),
                ClassMatchDelegate(HomeImprovementSubHeaderModel::class.java, HomeImprovementSubHeaderView::class.java),
                ClassMatchDelegate(HomeConditionNotSelectedModel::class.java, HomeConditionNotSelectedView::class.java),
                ClassMatchDelegate(IdItem::class.java, ItemView::class.java)))

        // The enter transition resumes once the list has been rendered.
        postponeEnterTransition()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments or a "homeId" string, nothing is fetched or bound.
        arguments?.let { arguments ->
            arguments.getString("homeId")?.let { homeId ->

                viewModel?.apply {
                    // The fetched property is mapped to a list of item view models and handed to
                    // ViewModelsConsumer with this view model before the success callback puts it
                    // in the adapter.
                    homeOwnerRepository.fetchPropertyByAddress(homeId)
                            .map(HomeOwnerPropertyExtractor)
                            .map(ViewModelListMapper(this))
                            .doOnSuccess(ViewModelsConsumer(this))
                            .subscribe({ viewModels ->
                                adapter?.replaceItems(viewModels)

                                // The postponed transition is resumed through onPreRender on the
                                // recycler view, only after the new items have reached the
                                // adapter.
                                binding?.recyclerView?.onPreRender { startPostponedEnterTransition() }
                            }, { error ->
                                Timber.e(error)
                                // On failure the error is logged and the transition resumed at
                                // once, so the screen does not stay postponed.
                                startPostponedEnterTransition()
                            })
                            .disposedBy(this@ConditionFragment.compositeDisposable)
                }

                // This is read right after the subscription is set up, not in its success
                // callback, so it binds whatever value the view model holds at that moment.
                viewModel?.adjustedValueModel?.let { adjustedValue ->
                    binding?.adjustedValueView?.bind(adjustedValue)
                }
            }
        }
    }

    /**
     * Left empty; the delegate cleanup is done in onDestroyView instead.
     */
    override fun onDestroyViewInternal() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the delegates when the view goes away; onCreateView registers a new
        // ScrollToTopPresenter for each new recycler view.
        with(delegates) { clear() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HomeImprovementDetailBinding.inflate(inflater, container, false).apply {
            // The adapter was built in onCreate, which runs before onCreateView, so it exists here
            // and keeps its items across view recreation.
            recyclerView?.adapter = adapter

            // These names must match the shared elements of the screen that opens this one for the
            // transition to pair them.
            cardView?.transitionName = "improveHomeValue:TransitionFakeCard"
            imageView?.transitionName = "improveHomeValue:Image"
        }

        // binding was assigned just above, so the non-null assertion holds here.
        context?.let { context ->
            addDelegate(ScrollToTopPresenter(context, binding!!.recyclerView))
        }

        binding?.imageView?.loadResource("maximize_value_banner")

        return binding?.root
    }
}
