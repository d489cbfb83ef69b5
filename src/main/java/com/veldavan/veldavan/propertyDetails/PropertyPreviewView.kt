/*
 * A swipeable preview card for one property. It binds a PropertyDetailViewModel and feeds the
 * overview and header streams into child views. It opens PropertyDetailsActivity with a
 * shared-element transition when the card is tapped or the selection stream emits. Subscriptions
 * live in two CompositeDisposables: one refreshed on bind and attach, one holding only the
 * selection subscription; both are cleared on detach. The resumed flag, reset on ON_RESUME, blocks
 * repeat launches until the host resumes. On return, onReenter restores the overview position and
 * posts a TransitionStarter.
 */
package com.veldavan.veldavan.propertyDetails

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.rx.disposedBy
import com.veldavan.veldavan.R.id as ViewIds
import com.veldavan.veldavan.common.events.ReenterEvent
import com.veldavan.veldavan.common.events.ReenterEventSource
import app.ui.SwipeFrameLayout
import app.adapter.ViewBinder
import app.databinding2.PropertyPreviewBinding as ViewPropertyPreviewBinding
import app.propertydetails.PropertyDetailViewModel
import app.propertydetails.PropertySelectionPayload
import app.propertydetails.TransitionStarter as ReenterRunnable
import app.propertydetails.PropertyPreviewSharedElementCallback as ReenterSharedElementCallback
import androidx.core.app.ActivityCompat
import app.tutorial.TutorialConfig
import app.tutorial.TutorialController
import app.tutorial.TutorialViewModel
import com.veldavan.veldavan.R
import com.veldavan.veldavan.propertyDetails.overview.OverviewView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.KoinComponent
import org.koin.core.inject

open class PropertyPreviewView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : SwipeFrameLayout(context, attrs, defStyleAttr), LifecycleObserver, ViewBinder<PropertyDetailViewModel>, KoinComponent {

    private var viewModel: PropertyDetailViewModel? = null
    /**
     * Rebinding the same view model does nothing. Otherwise old stream subscriptions are dropped
     * before subscribing to the new model's streams, and pending bindings run at once so the
     * children show the new data immediately.
     */
    override fun bind(viewModel: PropertyDetailViewModel) {
        if (this.viewModel == viewModel) {
            return
        }
        this.viewModel = viewModel
        binding.setModel(viewModel)
        compositeDisposable.clear()
        subscribeToStreams()
        binding.errorRetry.bind(viewModel.errorBanner)
        binding.executePendingBindings()

        // pendingRefresh is consumed here and reset to false afterwards, so the tutorial check
        // runs once per refresh request.
        if (viewModel.pendingRefresh) {
            // Show the value tutorial once the preview has been displayed at least twice
            val refreshCount: Long = sharedPreferences.getLong("propertyPreviewDisplays", 0)
            // A stored count of 2 or more starts the tutorial anchored at valueSimpleContainer,
            // while 0 or 1 skips it. It needs an Activity context; with any other context nothing
            // is shown.
            if (refreshCount >= 2) {
                (context as? Activity)?.let { context ->
                    val tutorialController = TutorialController(context)
                    tutorialController.start(
                        TutorialConfig(
                            TutorialViewModel(
                                context.resources.getString(R.string.tutorial_value_header),
                                context.resources.getString(R.string.tutorial_value),
                                TutorialViewModel.ArrowMode.BOTTOM
                            ),
                            R.id.valueSimpleContainer,
                            "tutorial_comehome_value"
                        ), 800
                    )
                }
            }
            viewModel.pendingRefresh = false
        }
    }

    /**
     * Because of the early return, passing the already bound model keeps the previous
     * onItemSelected callback.
     */
    fun bindWithCallback(
      viewModel: PropertyDetailViewModel,
      container: View,
      onItemSelected: ((Long) -> Unit)?
    ) {
        if (this.viewModel == viewModel) {
            return
        }
        this.onItemSelected = onItemSelected
        bind(viewModel)
    }

    private var onItemSelected: ((Long) -> Unit)? = null

    private val detachDisposables = CompositeDisposable()

    /**
     * Overview and header subscriptions go into compositeDisposable. The selection subscription
     * goes into detachDisposables, which is cleared first so only one selection subscription
     * exists at a time. With no view model bound, nothing is subscribed.
     */
    fun subscribeToStreams() {
        viewModel?.overview?.subscribe {
            binding.overview.bind(it)
        }?.disposedBy(compositeDisposable)

        viewModel?.header?.subscribe {
            binding.listingHeader.bind(it)
        }?.disposedBy(compositeDisposable)

        viewModel?.let { vm ->
            detachDisposables.clear()
            vm.selectedObservable
                .subscribe {
                    openDetails(it)
                }.disposedBy(detachDisposables)
        }

    }

    /**
     * Re-subscribes after a detach, since onDetachedFromWindow clears both containers and calls
     * viewModel.clear().
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeToStreams()
        viewModel?.subscribeListingHeader()
        viewModel?.subscribeSelection()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachDisposables.clear()
        viewModel?.clear()
        compositeDisposable.clear()
    }

    private var selectionDisposable: Disposable? = null

    /**
     * Starts true so the first selection can open details; openDetails sets it false and ON_RESUME
     * sets it back.
     */
    private var resumed = true

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        resumed = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Drops the reenter subscription if the host is destroyed before a reenter event arrives.
        selectionDisposable?.dispose()
    }

    open fun openDetails(payload: PropertySelectionPayload) {
        // Ignore selections until the view has been resumed again
        if (!resumed) {
            return
        }

        // Nothing opens until propertySubject holds a value, and resumed is only cleared once a
        // launch goes ahead.
        viewModel?.propertySubject?.value?.let {
            resumed = false

            val activity = context as AppCompatActivity
            val intent = PropertyDetailsActivity.createIntent(context, payload.addressId, payload.initialPhotoIndex)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, *transitionPairs.toTypedArray())
            // onItemSelected receives the address id before the activity is started.
            onItemSelected?.invoke(payload.addressId)

            // Register onReenter handler if parent context is reenter-aware
            (context as? ReenterEventSource)?.let { reenterSource ->
                (context as? AppCompatActivity)?.let { activityContext ->
                    selectionDisposable = reenterSource.reenterEvents()
                        .subscribe { onReenter(activityContext, it) }
                }
            }

            activity.startActivityForResult(intent, 10002, options.toBundle())
        }
    }

    internal fun onReenter(activity: AppCompatActivity, event: ReenterEvent) {
        // The enter transition is postponed and the exit callback is set first, so shared elements
        // can be remapped after the overview moves.
        ActivityCompat.postponeEnterTransition(activity)
        ActivityCompat.setExitSharedElementCallback(activity, ReenterSharedElementCallback(this, activity))
        event.data?.let { data ->
            // Move the overview to the index the details screen returned with
            val selectedIndex = data.extras?.getInt("selectedIndex", -1)
            if (selectedIndex != null && selectedIndex != -1) {
                viewModel?.let { vm ->
                    vm.overviewViewModelSubject.value?.updateModPosition(selectedIndex, true)
                }
            }
        }
        // Disposing makes the reenter subscription one-shot; openDetails subscribes again on the
        // next launch.
        selectionDisposable?.dispose()
        // post defers the TransitionStarter to the view's message queue, so it runs after the
        // current event finishes.
        post(ReenterRunnable(activity))
    }

    /**
     * The first three names match the transitionName values set in init. The overview and listing
     * header add their own pairs, and the navigation-bar background is added only when the
     * activity has one.
     */
    val transitionPairs
        get(): MutableList<Pair<View, String>> {
            val activity = context as AppCompatActivity
            return mutableListOf(
                Pair<View, String>(binding.fakeTransitionBackground, "transition:background"),
                Pair<View, String>(binding.fakeTransitionCard, "transition:backgroundCard"),
                Pair<View, String>(binding.addressText, "listingPriceCard:attributionText")
            ).apply {
                addAll(overview.transitionPairs)
                addAll(binding.listingHeader.getTransitionPairs())
                activity.findViewById<View>(android.R.id.navigationBarBackground)?.let {
                    add(Pair<View, String>(it, "android:navigation:background"))
                }
            }
        }

    /**
     * Looked up through findViewCached rather than the binding; the cast fails if the id does not
     * resolve to an OverviewView.
     */
    private val overview: OverviewView get() = findViewCached(ViewIds.overviewView) as OverviewView
    /**
     * Declared before the init block because property initializers and init blocks run in
     * declaration order, and init already uses binding.
     */
    private val binding = ViewPropertyPreviewBinding.inflate(LayoutInflater.from(context), this, true)
    private val sharedPreferences by inject<SharedPreferences>()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        clipChildren = false
        clipToPadding = false

        val context = context
        // The view registers as an observer only when the context is a LifecycleOwner; otherwise
        // onResume and onDestroy are never called.
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(this)
        }

        // A swipe up counts only once data has loaded and the current overview is scrolled to the
        // top, with a null scroll state counting as 0. It then pushes Unit into selectedSubject.
        onSwipeUp = { viewModel?.let { viewModel ->
            when (viewModel.hasLoadedOnce) {
                true -> viewModel.currentOverview()?.let { overviewViewModel ->
                        if ((overviewViewModel.scrollState.value ?: 0) == 0) {
                            viewModel.selectedSubject.onNext(Unit)
                        }

                }
                else -> {}
            }
        } }

        // A tap opens details directly, using photo index 0 when there is no current overview.
        setOnClickListener {
            viewModel?.let { viewModel ->
                openDetails(PropertySelectionPayload(
                    viewModel.currentAddressId(),
                    viewModel.currentOverview()?.currentIndex?:0))
            }
        }

        binding.fakeTransitionCard.transitionName = "transition:backgroundCard"
        binding.fakeTransitionBackground.transitionName = "transition:background"
        binding.addressText.transitionName = "listingPriceCard:attributionText"
    }

    private val compositeDisposable = CompositeDisposable()

    // Caches view lookups by id
    open fun findViewCached(@IdRes id: Int): View? {
        // The map is created on first use. A null lookup is stored, but the ?: runs findViewById
        // again on each later call for that id, so only views that are found are effectively
        // cached.
        val map = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return map[id] ?: findViewById<View>(id).also { map[id] = it }
    }

    private var viewCache: HashMap<Int, View?>? = null

}
