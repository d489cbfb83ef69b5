/*
 * Shows property previews in a horizontal, snapping carousel that normally holds one card, slides
 * a newly arrived card in and then drops the old one. The view model comes from the grandparent
 * fragment's scope, and its three streams are subscribed in onViewCreated, each handing emissions
 * to a consumer built around this fragment. The two handle methods turn an address id or a search
 * detail into a preview item for addPreviewItem. addPreviewItem appends the item, sets
 * autoScrolling so the layout manager accepts the scroll, scrolls to the new card and removes the
 * first card once the list is idle.
 */
package com.veldavan.veldavan.search

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.map.PreviewClearConsumer
import app.map.PropertyPreviewAdapter
import app.map.PropertyPreviewConsumer
import app.map.SearchAddressIdConsumer
import app.rx.observeOnMainObservable
import com.veldavan.dal.network.services.spatialSearchService.models.QLSpatialSearchDetail
import com.veldavan.veldavan.R
import app.analytics.AnalyticsUtility
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * KoinComponent lets the by inject() delegates below resolve their instances from Koin.
 */
class PropertyPreviewFragment : Fragment(), KoinComponent {

    /**
     * Set in onViewCreated from the grandparent fragment's ViewModelProvider, so any fragment
     * asking that same owner gets the same instance.
     */
    lateinit var viewModel: PropertyPreviewViewModel
    /**
     * True from the moment an item is appended until the scroll listener sees the list go idle;
     * the layout manager reads it to decide whether horizontal scrolling is possible, so user
     * swipes are refused at other times.
     */
    var autoScrolling = false
    internal val analyticsUtility : AnalyticsUtility by inject()
    private val sharedPreferences: SharedPreferences by inject()
    /**
     * Holds the three view model subscriptions; it is cleared rather than disposed in
     * onDestroyView, so the same instance can take new subscriptions if the view is created again.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_property_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs a grandparent fragment: without one viewModel is never assigned, and reading it
        // for the subscriptions below throws UninitializedPropertyAccessException.
        parentFragment?.parentFragment?.let {
            viewModel = ViewModelProvider(it).get(PropertyPreviewViewModel::class.java)
        }

        // Snapping settles each scroll on a single card.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(requireView().findViewById(R.id.propertyPreviewRecyclerView))

        requireView().findViewById<RecyclerView>(R.id.propertyPreviewRecyclerView).apply {
            layoutManager =
                    object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {

                        override fun smoothScrollToPosition(
                                recyclerView: RecyclerView,
                                state: androidx.recyclerview.widget.RecyclerView.State?,
                                position: Int
                        ) {
                            val smoothScroller: RecyclerView.SmoothScroller =
                                    object : LinearSmoothScroller(this@PropertyPreviewFragment.context) {

                                        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                                            // This value is milliseconds per pixel, so multiplying
                                            // it by 4 makes scrolls requested through
                                            // smoothScrollToPosition take four times as long as
                                            // the default.
                                            return super.calculateSpeedPerPixel(displayMetrics) * 4f
                                        }
                                    }

                            smoothScroller.targetPosition = position
                            startSmoothScroll(smoothScroller)
                        }

                        // Horizontal scrolling is only allowed while a new preview is being scrolled in
                        override fun canScrollHorizontally() = autoScrolling
                    }

            adapter =
                    PropertyPreviewAdapter(
                            mutableListOf(),
                            PreviewClickListener(
                                    this@PropertyPreviewFragment
                            )
                    )
        }

        // Errors are only printed, which ends that one subscription without crashing the fragment.
        compositeDisposable.addAll(
                viewModel.clearPreviews.observeOnMainObservable().subscribe(
                        PreviewClearConsumer(this@PropertyPreviewFragment),
                        Throwable::printStackTrace),
                viewModel.selectedProperty.observeOnMainObservable().subscribe(
                        PropertyPreviewConsumer(this@PropertyPreviewFragment),
                        Throwable::printStackTrace
                ),
                viewModel.searchSelectedAddressId.observeOnMainObservable().subscribe(
                        SearchAddressIdConsumer(this@PropertyPreviewFragment),
                        Throwable::printStackTrace
                )
        )

    }

    /**
     * Wraps a bare address id as a preview item, which addPreviewItem checks for repeats by
     * addressId like a property item.
     */
    fun handleSearchSelectedAddressId(addressId: Long) {
        addPreviewItem(PropertyPreviewAdapter.PreviewItem.AddressItem(addressId))
    }

    fun handleSelectedProperty(detail: QLSpatialSearchDetail) {
        // Counts the property previews shown, persisted in preferences: a stored 3 becomes 4, and
        // a missing key is read as 0 and becomes 1.
        val displays = sharedPreferences.getLong("propertyPreviewDisplays", 0L)
        sharedPreferences.edit().putLong("propertyPreviewDisplays", displays + 1L).apply()
        addPreviewItem(PropertyPreviewAdapter.PreviewItem.PropertyItem(detail))
    }

    fun addPreviewItem(item: PropertyPreviewAdapter.PreviewItem) {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.propertyPreviewRecyclerView)
        (recyclerView.adapter as? PropertyPreviewAdapter)?.let { adapter ->
            when {
                // An empty carousel just takes the item as its whole list, with no scroll and
                // autoScrolling left unchanged.
                adapter.items.size == 0 -> adapter.updateItems(listOf(item).toMutableList())
                // An item whose address matches the card currently last in the list is ignored, so
                // the same address is not slid in twice in a row.
                adapter.items.last().addressId == item.addressId -> return
                else ->
                    with(adapter) {
                        // The cast does not copy, so the additions and removals below change the
                        // adapter's own list, which is why notify calls follow each of them.
                        val items = adapter.items as MutableList<PropertyPreviewAdapter.PreviewItem>
                        autoScrolling = true
                        // The insertion index is the current size, so the item is appended; with
                        // one card shown it goes in at index 1.
                        val position = intArrayOf(items.size)
                        var insertedAt = items.size
                        when {
                            position[0] > items.size -> items.add(item)
                            else -> {
                                insertedAt = position[0]
                                items.add(insertedAt, item)
                            }
                        }

                        notifyItemRangeInserted(insertedAt, 1)
                        // Read after the append, so it is at least 2 in this branch; with one old
                        // card it is 2 and the scroll below targets index 1.
                        val currentSize = items.size
                        if (currentSize > 1) {
                            // Post scrolling to the handler
                            Handler().postDelayed(
                                    object : Runnable {
                                        // Runs as a separate message on this thread's looper
                                        // rather than inside the insertion call.
                                        override fun run() {
                                            // Once scrolling settles, drop the first item and stop listening
                                            fun rvScrollListener(): RecyclerView.OnScrollListener =
                                                    object : RecyclerView.OnScrollListener() {
                                                        override fun onScrollStateChanged(
                                                                recyclerView: RecyclerView,
                                                                newState: Int
                                                        ) {
                                                            // Only the idle state counts, so the dragging and
                                                            // settling states during the slide are ignored.
                                                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                                                if (itemCount > 0) {
                                                                    if (items.size > 0) {
                                                                        // Index 0 is the card that was showing before the
                                                                        // slide, so a list of 2 goes back to 1 with the new
                                                                        // card in view.
                                                                        items.removeAt(0)
                                                                        notifyItemRangeRemoved(0, 1)
                                                                    }
                                                                }

                                                                // The listener removes itself so each insertion
                                                                // trims only one card, and clearing autoScrolling
                                                                // locks horizontal scrolling again.
                                                                requireView().findViewById<RecyclerView>(
                                                                                R.id.propertyPreviewRecyclerView)
                                                                        .removeOnScrollListener(this)
                                                                autoScrolling = false
                                                            }
                                                        }
                                                    }

                                            requireView().findViewById<RecyclerView>(
                                                            R.id.propertyPreviewRecyclerView)
                                                    .apply { addOnScrollListener(rvScrollListener()) }

                                            // Scroll to keep the last item in view
                                            val smoothScroller: RecyclerView.SmoothScroller =
                                                    object : LinearSmoothScroller(
                                                            requireView()
                                                                    .findViewById<RecyclerView>(
                                                                            R.id.propertyPreviewRecyclerView)
                                                                    .context) {

                                                        override fun calculateSpeedPerPixel(
                                                                displayMetrics: DisplayMetrics
                                                        ): Float {
                                                            // Gives a speed fixed in physical distance: at 400
                                                            // dpi this is 0.125 ms per pixel, so a 1000 px move
                                                            // takes roughly 125 ms.
                                                            return 50f / displayMetrics.densityDpi
                                                        }
                                                    }

                                            // Targets the appended card at the last index.
                                            smoothScroller.targetPosition = currentSize - 1
                                            requireView().findViewById<RecyclerView>(
                                                            R.id.propertyPreviewRecyclerView)
                                                    .layoutManager
                                                    ?.startSmoothScroll(smoothScroller)
                                        }
                                    }, 0)
                        }
                    }
            }
        }
    }

    override fun onDestroyView() {
        // Ends the subscriptions before the view goes away, so no further emission reaches the
        // consumers while there is no view.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    companion object
}
